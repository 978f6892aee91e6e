/*
 * Gives the app read access to a prebuilt SQLite database shipped as an asset, and turns its
 * tables into lists of model objects. createDatabase has to run before any query: it copies the
 * asset into the app's database folder when no file is there yet, and DBHelper copies it again
 * after a version bump. Each getter opens the database through DBHelper, runs one SELECT, maps
 * each row by column name onto a model and returns the list, or on any exception returns whatever
 * rows it had collected. getListCountry and getListTypeCountry also store their result in the
 * shared countries field, which each call replaces.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import info.obmeza.dev.worldmap.models.Area;
import info.obmeza.dev.worldmap.models.Country;
import info.obmeza.dev.worldmap.models.Flag;
import info.obmeza.dev.worldmap.models.Mountain;
import info.obmeza.dev.worldmap.models.Rain;
import info.obmeza.dev.worldmap.models.River;
import info.obmeza.dev.worldmap.models.TopPopulation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseAdapter {

    /**
     * The one helper behind every query here; all reads go through its overridden
     * getReadableDatabase, which is where an upgrade triggers the asset copy.
     */
    private DBHelper helper;
    /**
     * Last result of getListCountry or getListTypeCountry. Each call assigns a new list, so a list
     * returned by an earlier call is not changed by a later one.
     */
    private ArrayList<Country> countries;
    public DatabaseAdapter(Context context) {
        helper = new DBHelper(context);
    }


    /**
     * Has to run before the first query: opening the database through any getter leaves a file at
     * the path, after which checkDatabase reports true and the asset is never copied.
     */
    public void createDatabase(){

        // Only the file's existence is tested, so an empty or partly written file also counts as
        // present.
        boolean dbexist = helper.checkDatabase();

        if(!dbexist) {
                // creates the empty database directory before copying the bundled file over it,
                // and closes it again, so no open connection is left on the file the copy replaces
                helper.getReadableDatabase();
                helper.close();
                try {
                    helper.copyDatabase();
                } catch (IOException e) {
                    // A failed copy is logged and the file created by getReadableDatabase is
                    // removed, so checkDatabase reports false on the next start and the copy is
                    // retried.
                    e.printStackTrace();
                    helper.context.deleteDatabase(DBHelper.DATABASE_NAME);
                }

        }
    }

    /**
     * Reads every row of the area table into Area models; all four fields are kept as strings,
     * exactly as stored.
     */
    public ArrayList<Area> getAreas() {
        ArrayList<Area> areas = new ArrayList<>();
        try {
            String sql = "SELECT * FROM " + DBHelper.AREA_TABLE_NAME;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, null);

            // moveToNext starts before the first row and returns false after the last, so an empty
            // table gives an empty list without any special case.
            while(cursor.moveToNext()) {
                Area model = new Area();
                // Columns are looked up by name on each row, so their position in the table does
                // not matter, only their names.
                String country = cursor.getString(cursor.getColumnIndex(DBHelper.COL_AREA_COUNTRY));
                model.setCountry(country);
                String area = cursor.getString(cursor.getColumnIndex(DBHelper.COL_AREA_AREA));
                model.setArea(area);
                String capital = cursor.getString(cursor.getColumnIndex(DBHelper.COL_AREA_CAPITAL));
                model.setCapital(capital);
                String continent = cursor.getString(cursor.getColumnIndex(DBHelper.COL_AREA_CONTINENT));
                model.setContinent(continent);
                areas.add(model);
            }
            cursor.close();
        }catch (Exception e) {

        }

        // Any exception, such as a missing table, lands in the empty catch, so the caller gets the
        // rows read before it, possibly none, and sees no error.
        return areas;
    }

    /**
     * Builds one Country per row of the country table with every column copied; longitude and
     * latitude are read as doubles and all other values except the id as strings.
     */
    public ArrayList getListCountry() {

        try {
            // Assigned as the first step inside the try, before anything that can throw, so the
            // method does not return null.
            countries = new ArrayList<>();
            String sqlQuery = "select * from " + DBHelper.TABLE_NAME;
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery(sqlQuery, null);

            while (cursor.moveToNext()) {
                Country country = new Country();


                int id = cursor.getInt(cursor.getColumnIndex(DBHelper.COL_ID));
                country.setId(id);
                String countryName = cursor.getString(cursor.getColumnIndex(DBHelper.COL_NAME));
                country.setName(countryName);
                String flag = cursor.getString(cursor.getColumnIndex(DBHelper.COL_FLAG));
                country.setFlag(flag);

                String aera = cursor.getString(cursor.getColumnIndex(DBHelper.COL_AREA));
                country.setArea(aera);

                String capital = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CAPITAL));
                country.setCapital(capital);

                String currency = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CURRENCY));
                country.setCurrencyCode(currency);

                String population = cursor.getString(cursor.getColumnIndex(DBHelper.COL_POPULATION));
                country.setPopulation(population);

                String Gpp = cursor.getString(cursor.getColumnIndex(DBHelper.COL_GPP));
                country.setGpp(Gpp);

                String timeZoom = cursor.getString(cursor.getColumnIndex(DBHelper.COL_TIME_ZONE));
                country.setTimeZoom(timeZoom);

                String desity = cursor.getString(cursor.getColumnIndex(DBHelper.COL_DENSITY));
                country.setDesity(desity);

                String big_city = cursor.getString(cursor.getColumnIndex(DBHelper.COL_BIG_CITY));
                country.setBig_city(big_city);

                // getDouble returns 0.0 for a NULL cell, so a country without coordinates reads as
                // 0,0 instead of failing.
                double longtube = cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_LONGTITUBE));
                country.setLongtube(longtube);

                double latitube = cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_LATITUDE));
                country.setLatitube(latitube);

                String language = cursor.getString(cursor.getColumnIndex(DBHelper.COL_LANGUAGE));
                country.setLanguage(language);

                String domain = cursor.getString(cursor.getColumnIndex(DBHelper.COL_DOMAIN));
                country.setDomainInter(domain);

                String code_phone = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CODE_PHONE));
                country.setPhoneCode(code_phone);

                String iso_code = cursor.getString(cursor.getColumnIndex(DBHelper.COL_ISOCODE));
                country.setIsoCode(iso_code);

                String type_country = cursor.getString(cursor.getColumnIndex(DBHelper.COL_TYPE_COUNTRY));
                country.setTypeCountry(type_country);

                countries.add(country);
            }
            cursor.close();
        } catch (Exception e) {

        }
        return countries;
    }


    /**
     * Reads the same country table as getListCountry but keeps only four columns per row; the
     * type_country value is stored on the flag through setRegon.
     */
    public ArrayList getListFlags() {

        ArrayList<Flag> flags = new ArrayList<>();

        try { 

            String sqlQuery = "select * from " + DBHelper.TABLE_NAME;
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery(sqlQuery, null);

            while (cursor.moveToNext()) {
                 Flag flag = new Flag();
                String type = cursor.getString(cursor.getColumnIndex(DBHelper.COL_TYPE_COUNTRY));
                flag.setRegon(type);
                String name = cursor.getString(cursor.getColumnIndex(DBHelper.COL_NAME));
                flag.setCountryName(name);
                String image = cursor.getString(cursor.getColumnIndex(DBHelper.COL_FLAG));
                flag.setImgName(image);
                String capital = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CAPITAL));
                flag.setCapital(capital);
                flags.add(flag);
            }
            cursor.close();
        } catch (Exception e) {

        }

        return flags;
    }



    /**
     * Same mapping as getListCountry, limited to rows whose type_country equals type. The table
     * and column names are written as literals in this query, so they must stay in step with
     * TABLE_NAME and COL_TYPE_COUNTRY.
     */
    public ArrayList getListTypeCountry(int type) {

        try {
            countries = new ArrayList<>();
            // The int is appended straight into the SQL, so a type of 2 gives "select * from
            // country Where type_country = 2".
            String sqlQuery = "select * from country Where type_country = "+ String.valueOf(type);
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery(sqlQuery, null);

            while (cursor.moveToNext()) {
                Country country = new Country();


                int id = cursor.getInt(cursor.getColumnIndex(DBHelper.COL_ID));
                country.setId(id);
                String countryName = cursor.getString(cursor.getColumnIndex(DBHelper.COL_NAME));
                country.setName(countryName);
                String flag = cursor.getString(cursor.getColumnIndex(DBHelper.COL_FLAG));
                country.setFlag(flag);

                String aera = cursor.getString(cursor.getColumnIndex(DBHelper.COL_AREA));
                country.setArea(aera);

                String capital = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CAPITAL));
                country.setCapital(capital);

                String currency = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CURRENCY));
                country.setCurrencyCode(currency);

                String population = cursor.getString(cursor.getColumnIndex(DBHelper.COL_POPULATION));
                country.setPopulation(population);

                String Gpp = cursor.getString(cursor.getColumnIndex(DBHelper.COL_GPP));
                country.setGpp(Gpp);

                String timeZoom = cursor.getString(cursor.getColumnIndex(DBHelper.COL_TIME_ZONE));
                country.setTimeZoom(timeZoom);

                String desity = cursor.getString(cursor.getColumnIndex(DBHelper.COL_DENSITY));
                country.setDesity(desity);

                String big_city = cursor.getString(cursor.getColumnIndex(DBHelper.COL_BIG_CITY));
                country.setBig_city(big_city);

                double longtube = cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_LONGTITUBE));
                country.setLongtube(longtube);

                double latitube = cursor.getDouble(cursor.getColumnIndex(DBHelper.COL_LATITUDE));
                country.setLatitube(latitube);

                String language = cursor.getString(cursor.getColumnIndex(DBHelper.COL_LANGUAGE));
                country.setLanguage(language);

                String domain = cursor.getString(cursor.getColumnIndex(DBHelper.COL_DOMAIN));
                country.setDomainInter(domain);

                String code_phone = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CODE_PHONE));
                country.setPhoneCode(code_phone);

                String iso_code = cursor.getString(cursor.getColumnIndex(DBHelper.COL_ISOCODE));
                country.setIsoCode(iso_code);

                String type_country = cursor.getString(cursor.getColumnIndex(DBHelper.COL_TYPE_COUNTRY));
                country.setTypeCountry(type_country);

                countries.add(country);
            }
            cursor.close();
        } catch (Exception e) {

        }

        // Returns the shared field, which now holds this call's rows in place of any earlier
        // getListCountry result.
        return countries;
    }

    /**
     * Maps each mountain row to a Mountain. Only the id is read as an int; height and both
     * coordinates stay strings, unlike the doubles read from the country table.
     */
    public ArrayList<Mountain> getMountains(){
           ArrayList<Mountain> mountains =  new ArrayList<>();
           try{
               String query = "SELECT * FROM "+DBHelper.MOUNTAIN_TABLE_NAME;
               SQLiteDatabase database =  helper.getReadableDatabase();
               Cursor cursor = database.rawQuery(query, null);
               // Rows come back in whatever order SQLite returns them, since the query has no
               // ORDER BY.
               while (cursor.moveToNext()){
                   Mountain mountain =  new Mountain();
                   int id = cursor.getInt(cursor.getColumnIndex(DBHelper.COL_ID_MOUNTAIN));
                   mountain.setId(id);

                   String name = cursor.getString(cursor.getColumnIndex(DBHelper.COL_NAME_MOUNTAIN));
                   mountain.setName(name);

                   String height = cursor.getString(cursor.getColumnIndex(DBHelper.COL_HEIGHT_MOUNTAIN));
                   mountain.setHeight(height);

                   String latitude = cursor.getString(cursor.getColumnIndex(DBHelper.COL_LATITUDE_MOUNTAIN));
                   mountain.setLatitude(latitude);

                   String longtitude = cursor.getString(cursor.getColumnIndex(DBHelper.COL_LONGTITUDE_MOUNTAIN));
                   mountain.setLongtitude(longtitude);

                   String range = cursor.getString(cursor.getColumnIndex(DBHelper.COL_RANGE_MOUNTAIN));
                   mountain.setRange(range);

                   String fisrt_ascents = cursor.getString(cursor.getColumnIndex(DBHelper.COL_FIRST_ASCENTS));
                   mountain.setFirstAscent(fisrt_ascents);

                   String gps_coordinate = cursor.getString(cursor.getColumnIndex(DBHelper.COL_GPS_COORDINATES));
                   mountain.setGpsCoordinates(gps_coordinate);

                   String parent_mountain = cursor.getString(cursor.getColumnIndex(DBHelper.COL_PARENT_MOUNTAIN));
                   mountain.setParentMountain(parent_mountain);
                   mountains.add(mountain);
               }
               cursor.close();
           }catch (Exception e){
           }

           return  mountains;
    }


    /**
     * Reads the Rain table. Here _id is read with getString, so an integer id of 7 arrives as the
     * text "7".
     */
    public ArrayList<Rain> getRains(){
        ArrayList<Rain> rains =  new ArrayList<>();
        try{
            String query = "SELECT * FROM "+DBHelper.RAIN_TABLE_NAME;
            SQLiteDatabase database =  helper.getReadableDatabase();
            Cursor cursor = database.rawQuery(query, null);
            while (cursor.moveToNext()){
                Rain rain =  new Rain();
                rain.setId(cursor.getString(cursor.getColumnIndex(DBHelper.COL_ID_RAIN)));
                String name = cursor.getString(cursor.getColumnIndex(DBHelper.COL_NAME_RAIN));
                rain.setName(name);

                String rainfail = cursor.getString(cursor.getColumnIndex(DBHelper.COL_RAIN_FALL));
                rain.setRainFail(rainfail);

                String img_rain = cursor.getString(cursor.getColumnIndex(DBHelper.COL_IMAGE_RAIN));
                rain.setImgName(img_rain);

                rains.add(rain);
            }
            cursor.close();
        }catch (Exception e){
        }

        return  rains;
    }


    /**
     * Reads the table named driver into River models: id as an int, while name, location, length
     * and rank stay strings.
     */
    public ArrayList<River> getRivers(){
        ArrayList<River> rivers =  new ArrayList<>();
        try{
            String query = "SELECT * FROM "+DBHelper.TOP_RIVER_TABLE_NAME;
            SQLiteDatabase database =  helper.getReadableDatabase();
            Cursor cursor = database.rawQuery(query, null);
            while (cursor.moveToNext()){
                River  river =  new River();
                int id = cursor.getInt(cursor.getColumnIndex(DBHelper.COL_ID_RIVER));
                river.setId(id);

                String  river_name = cursor.getString(cursor.getColumnIndex(DBHelper.COL_RIVER_NAME));
                river.setName(river_name);

                String location  = cursor.getString(cursor.getColumnIndex(DBHelper.COL_LOCATION));
                river.setLocation(location);

                String length = cursor.getString(cursor.getColumnIndex(DBHelper.COL_LENGTH));
                river.setLength(length);

                String rank = cursor.getString(cursor.getColumnIndex(DBHelper.COL_RIVER_RANK));
                river.setRank(rank);

                rivers.add(river);
            }
            cursor.close();

        }catch (Exception e){
        }

        return rivers;
    }


    /**
     * Reads top_population into TopPopulation models. rank is the only int; the two population
     * values and the change stay strings as stored, and the rows keep SQLite's order because the
     * query has no ORDER BY.
     */
    public ArrayList<TopPopulation> getTopPopulations(){
         ArrayList<TopPopulation> populations = new ArrayList<>();
         try{
             String query = "SELECT * FROM "+DBHelper.TOP_POPULATION_TABLE_NAME;
             SQLiteDatabase database = helper.getReadableDatabase();
             Cursor cursor = database.rawQuery(query, null);

             while (cursor.moveToNext()){
                 TopPopulation population =  new TopPopulation();
                 String country = cursor.getString(cursor.getColumnIndex(DBHelper.COL_COUNTRY_TOP_POPULATION));
                 population.setCoutry(country);
                 String change = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CHANGE_TOP_POPULATION));
                 population.setChange(change);
                 String new_population = cursor.getString(cursor.getColumnIndex(DBHelper.COL_NEW_TOP_POPULATION));
                 population.setNewPopulation(new_population);
                 int rank  = cursor.getInt(cursor.getColumnIndex(DBHelper.COL_RANK_TOP_POPULATION));
                 population.setRank(rank);
                 String old_population = cursor.getString(cursor.getColumnIndex(DBHelper.COL_OLD_TOP_POPULATION));
                 population.setOldPopulation(old_population);
                 String continental = cursor.getString(cursor.getColumnIndex(DBHelper.COL_CONTINENTAL_TOP_POPULATION));
                 population.setContinental(continental);
                 String statistical = cursor.getString(cursor.getColumnIndex(DBHelper.COL_STATIC_TOP_POPULATION));
                 population.setStatistical(statistical);
                 populations.add(population);

             }
             cursor.close();
         }catch (Exception e){

         }

         return populations;
    }

    /**
     * Inserts one row into the country table through the writable database, putting the three
     * arguments into name, email and address. SQLiteDatabase.insert returns the new row ID, or -1
     * on error.
     */
    public long insertData(String name, String email, String address) {
        // getWritableDatabase is not overridden, so this path never triggers the asset copy that
        // getReadableDatabase makes after an upgrade.
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DBHelper.COL_NAME, name);
        cv.put("email", email);
        cv.put("address", address);
        long id = db.insert(DBHelper.TABLE_NAME, null, cv);
        return id;
    }

    /**
     * Opens db_country.sqlite at VERSION. Since onCreate creates nothing, every table comes from
     * the copied asset, and this helper also owns that copy, used by createDatabase on first run
     * and by getReadableDatabase after an upgrade.
     */
    public static class DBHelper extends SQLiteOpenHelper {
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade on devices whose stored file has a
         * lower version, which makes the next read copy the asset over the stored file.
         */
        private static final int VERSION = 2;
        /**
         * Used both as the file name in the database folder and as the asset name that
         * copyDatabase opens, so the two must stay the same.
         */
        private static final String DATABASE_NAME = "db_country.sqlite";
        private static final String TABLE_NAME = "country";
        private static final String RAIN_TABLE_NAME = "Rain";
        private static final String MOUNTAIN_TABLE_NAME = "mountain";
        /**
         * Table names must match those inside the asset; SQLite compares them without regard to
         * case.
         */
        private static final String TOP_RIVER_TABLE_NAME = "driver";
        private static final String TOP_POPULATION_TABLE_NAME = "top_population";
        private static final String AREA_TABLE_NAME = "Erea";

        private static final String COL_ID_RAIN = "_id";
        private static final String COL_NAME_RAIN = "name";
        private static final String COL_RAIN_FALL = "rainfall";
        private static final String COL_IMAGE_RAIN = "img_rain";


        private static final String COL_ID_MOUNTAIN = "_id";
        private static final String COL_NAME_MOUNTAIN = "mountain";
        private static final String COL_HEIGHT_MOUNTAIN = "height";
        private static final String COL_LATITUDE_MOUNTAIN = "latitude";
        private static final String COL_LONGTITUDE_MOUNTAIN = "langtitude";
        private static final String COL_RANGE_MOUNTAIN = "range";
        private static final String COL_FIRST_ASCENTS = "first_ascents";
        private static final String COL_GPS_COORDINATES = "gps_coordinates";
        private static final String COL_PARENT_MOUNTAIN = "parent_mountain";


        private static final String COL_ID_RIVER = "_id";
        private static final String COL_RIVER_NAME = "driver_name";
        private static final String COL_LOCATION = "location";
        private static final String COL_LENGTH = "length";
        private static final String COL_RIVER_RANK = "rank";
        
        /**
         * The country table's key column is id, not the _id used by the rain, mountain, river and
         * top-population constants.
         */
        private static final String COL_ID = "id";
        private static final String COL_NAME = "name";
        private static final String COL_FLAG = "flag";
        private static final String COL_AREA = "area";
        private static final String COL_CAPITAL = "capital";
        private static final String COL_CURRENCY = "currency_unit";
        private static final String COL_POPULATION = "population";
        private static final String COL_TYPE_COUNTRY = "type_country";
        private static final String COL_BIG_CITY = "city_big";
        private static final String COL_GPP = "gpp";
        private static final String COL_TIME_ZONE = "timezone";
        private static final String COL_DENSITY = "density";
        private static final String COL_LONGTITUBE ="longtitude";
        private static final String COL_LATITUDE = "latitude";
        private static final String COL_LANGUAGE = "language";
        private static final String COL_DOMAIN = "domain_internet";
        private static final String COL_CODE_PHONE = "code_phone";
        private static final String COL_ISOCODE = "iso_code";


        private static final String COL_ID_TOP_POPULATION = "_id";
        private static final String COL_COUNTRY_TOP_POPULATION ="country";
        private static final String COL_CHANGE_TOP_POPULATION = "change";
        private static final String COL_NEW_TOP_POPULATION = "new_population";
        private static final String COL_RANK_TOP_POPULATION = "rank";
        private static final String COL_OLD_TOP_POPULATION = "old_population";
        private static final String COL_CONTINENTAL_TOP_POPULATION = "continental";
        private static final String COL_STATIC_TOP_POPULATION= "statistical";

        private static final String COL_AREA_COUNTRY = "country";
        private static final String COL_AREA_AREA = "area";
        private static final String COL_AREA_CAPITAL = "capital";
        private static final String COL_AREA_CONTINENT = "continent";

        private Context context;
        private String PATH;
        /**
         * Set by onUpgrade while super.getReadableDatabase runs, and cleared by the override once
         * it has acted on it.
         */
        private boolean upgraded;

        public DBHelper(Context context) {
            super(context, DATABASE_NAME, null ,VERSION);
            this.context = context;
            // Taken from the context, so it is the folder where SQLiteOpenHelper keeps DATABASE_NAME.
            // For example, package a.b usually gives /data/data/a.b/databases/db_country.sqlite.
            PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        }


        /**
         * Looks at the path directly rather than opening the database, so the check itself creates
         * no file.
         */
        private boolean checkDatabase() {
            File dbFile = new File(PATH + DATABASE_NAME);
            return dbFile.exists();
        }




        /**
         * Streams the asset into the database path in 1024-byte chunks; FileOutputStream truncates
         * any existing file first, so the asset replaces it whole. A 2500-byte asset, for example,
         * is written as 1024, 1024 and 452 bytes, and the next read returns -1, which ends the
         * loop.
         */
        private void copyDatabase() throws IOException {


            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open(DATABASE_NAME);

            // Path to the just created empty db
            String outFileName = PATH + DATABASE_NAME;

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myInput.close();
            myOutput.close();

        }



        /**
         * Creates no tables. On first run the empty database opened here is overwritten by
         * copyDatabase, called from createDatabase.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // The stored file is open here, so it is replaced with the asset in
            // getReadableDatabase once this connection is closed. The new version number is
            // recorded even if no copy is made.
            if  (newVersion > oldVersion ) {
                upgraded = true;
            }
        }

        /**
         * After an upgrade, closes the connection, copies the asset over the stored file and opens
         * that. A failed copy is only logged, and the old file stays in use.
         */
        @Override
        public synchronized SQLiteDatabase getReadableDatabase() {
            // onUpgrade runs inside this call, so upgraded is only checked after it returns.
            SQLiteDatabase db = super.getReadableDatabase();
            if (upgraded) {
                // Cleared before the copy so a copy that fails is not tried again on every later
                // read.
                upgraded = false;
                close();
                try {
                    copyDatabase();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                db = super.getReadableDatabase();
            }
            return db;
        }


    }


}
