/*
 * Keeps a history of names with time strings in a local SQLite table, opened through
 * SQLiteOpenHelper, and reads, counts and deletes those rows. insertData adds a row. Once the
 * table holds more than 40 rows, it also deletes the row that an unordered query returns first,
 * which keeps the table size bounded. getListHistories returns rows newest first, sorted by
 * descending autoincrement id. The delete methods return -1 on any exception and do not throw.
 * getCount, getListHistories and insertData let exceptions propagate.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import info.obmeza.dev.worldmap.models.History;

import java.util.ArrayList;

public class HistoryDatabaseAdapter {
    private HistoryHelper helper;

    public HistoryDatabaseAdapter(Context context) {
        helper = new HistoryHelper(context);
    }

    /**
     * Creates the history table the first time the database file is opened, at schema version 1.
     */
    class HistoryHelper extends SQLiteOpenHelper{
        private Context context;

        private static final String DATABASE_NAME = "db_location_tracker.sqlite";
        private static final String TABLE_NAME = "history";
        private static final String UID = "_id";
        private static final String NAME = "name";
        private static final String TIME = "time";
        private static final int VERSION = 1;
        /**
         * AUTOINCREMENT ids keep growing and are never reused after deletes, so sorting by _id
         * gives insertion order.
         */
        private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
                + " (" + UID + " INTEGER PRIMARY KEY AUTOINCREMENT," + NAME + " TEXT,"
                + TIME + " TEXT)";
        HistoryHelper(Context context) {
            super(context, DATABASE_NAME, null, VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * With no where clause, every row is removed. Returns what SQLiteDatabase.delete returns, or
     * -1 if opening the database or deleting throws.
     */
    public int deleteAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.delete(HistoryHelper.TABLE_NAME, null, null);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Queries all rows with no ORDER BY and deletes the row the cursor returns first, found by its
     * _id. Returns the number of rows deleted, or -1 when the table is empty or an exception
     * occurs.
     */
    public int deleteFirstRow() {
        int result = -1;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.query(HistoryHelper.TABLE_NAME, null, null, null,
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int id = cursor.getColumnIndex(HistoryHelper.UID);
                    // The id is read as a string so it can be bound directly as the selection
                    // argument below.
                    String value = cursor.getString(id);
                    result = db.delete(HistoryHelper.TABLE_NAME, HistoryHelper.UID + "=?",
                            new String[]{value});
                }
                cursor.close();
                db.close();
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public long deleteID(String idDelete) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.delete(HistoryHelper.TABLE_NAME, HistoryHelper.UID + "=?",
                    new String[]{idDelete});
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * queryNumEntries counts every row in the table.
     */
    public long getCount() {
        SQLiteDatabase db = helper.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, HistoryHelper.TABLE_NAME);
        db.close();
        return count;
    }


    /**
     * Each cursor row becomes a History holding id, name and time as strings. An empty table gives
     * an empty list.
     */
    public ArrayList<History> getListHistories() {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList<History> histories = new ArrayList<>();
        // Sorting _id in descending order puts the most recently inserted row first.
        String queryAll = "SELECT * FROM " + HistoryHelper.TABLE_NAME + " ORDER BY " + HistoryHelper.UID + " DESC";
        Cursor cursor = db.rawQuery(queryAll, null);
        String id;
        String name;
        String time;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(HistoryHelper.UID);
                int nameIndex = cursor.getColumnIndex(HistoryHelper.NAME);
                int timeIndex = cursor.getColumnIndex(HistoryHelper.TIME);
                id = cursor.getString(idIndex);
                name = cursor.getString(nameIndex);
                time = cursor.getString(timeIndex);

                History history = new History();
                history.setId(id);
                history.setName(name);
                history.setTime(time);

                histories.add(history);
            }
            cursor.close();
        }
        return histories;
    }

    public long insertData(String strName,String strTime) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(HistoryHelper.NAME, strName);
        contentValues.put(HistoryHelper.TIME, strTime);
        // insert returns the new row id, or -1 on failure. The trim below runs only after a
        // successful insert.
        long id = db.insert(HistoryHelper.TABLE_NAME, null, contentValues);
        // Keep at most 40 entries
        if (id > -1 && getCount() > 40) {
            // At 40 rows, the next insert makes getCount return 41, so one row is removed and the
            // table goes back to 40.
            deleteFirstRow();
        }
        return id;
    }
}
