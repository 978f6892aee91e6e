/*
 * Tests DatabaseAdapter against the shipped database asset under Robolectric. The first test
 * covers the file's life. createDatabase copies the asset to db_country.sqlite only when no file
 * is there, so later calls keep local edits. A file with a lower stored version is replaced,
 * leaving version 2. The second test reads the first row of each table and joins its getters into
 * one string, so every column is checked against its field in a single compare.
 */
package info.obmeza.dev.worldmap;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.models.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void createDatabaseCopiesTheAssetOnlyWhenNoFileIsThereAndAnUpgradeReplacesIt() {
        File file = app.getDatabasePath("db_country.sqlite");
        // Each test starts with fresh app storage, so the file must not exist yet.
        assertFalse(file.exists());
        DatabaseAdapter first = new DatabaseAdapter(app);
        first.createDatabase();
        assertEquals(10, first.getAreas().size());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Edits the copy in place. If the second createDatabase copied the asset again, this edit
        // would be lost.
        db.execSQL("UPDATE Erea SET country = ? WHERE _id = 1", new Object[]{"Changed"});
        db.close();
        DatabaseAdapter again = new DatabaseAdapter(app);
        again.createDatabase();
        assertEquals("Changed", again.getAreas().get(0).getCountry());

        // a file of an older version is replaced by the asset, which the upgrading session reads
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.setVersion(1);
        db.close();
        // There is no createDatabase call here: getAreas alone opens the file and causes the
        // replacement. "Changed" is gone and the asset's first row, "Russia", is back.
        assertEquals("Russia", new DatabaseAdapter(app).getAreas().get(0).getCountry());
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, db.getVersion());
        db.close();
    }

    /**
     * Appends each value followed by '|', so ("a", "b") gives "a|b|". A null prints as "null", and
     * doubles print through String.valueOf, so -34.6037 keeps its digits.
     */
    private static String join(Object... values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            text.append(value).append('|');
        }
        return text.toString();
    }

    @Test
    public void gettersMapTheShippedColumnsToTheirFields() {
        DatabaseAdapter db = new DatabaseAdapter(app);
        db.createDatabase();

        List<Country> countries = db.getListCountry();
        // 32 rows, the same count the list screen shows.
        assertEquals(32, countries.size());
        Country c = countries.get(0);
        // Compares all eighteen Country getters in order in one string. Argentina's type 3 matches
        // the Flag region checked below.
        assertEquals("1|Argentina|flag_argentina.png|2,780,400 km²|Buenos Aires|Argentine peso (ARS)|44.9 million|3|Buenos Aires|"
                + "$445 billion (2019)|UTC-03:00|16 /km²|-34.6037|-58.3816|Spanish|.ar|54|AR|", join(c.getId(), c.getName(),
                c.getFlag(), c.getArea(), c.getCapital(), c.getCurrencyCode(), c.getPopulation(), c.getTypeCountry(), c.getBig_city(),
                c.getGpp(), c.getTimeZoom(), c.getDesity(), c.getLatitube(), c.getLongtube(), c.getLanguage(), c.getDomainInter(),
                c.getPhoneCode(), c.getIsoCode()));

        String europe = "";
        // Type 2 must yield six countries, each with type 2, in the order of the expected string.
        for (Object country : db.getListTypeCountry(2)) {
            europe += join(((Country) country).getName(), ((Country) country).getTypeCountry());
        }
        assertEquals("France|2|Germany|2|Italy|2|Russia|2|Spain|2|United Kingdom|2|", europe);

        List<Flag> flags = db.getListFlags();
        assertEquals(32, flags.size());
        Flag f = flags.get(0);
        // Flags come from the same 32 rows, and region 3, the file name and the capital match the
        // Argentina row above.
        assertEquals("3|Argentina|flag_argentina.png|Buenos Aires|", join(f.getRegon(), f.getCountryName(), f.getImgName(), f.getCapital()));

        Mountain m = db.getMountains().get(0);
        // Height prints as the whole number 8848, coordinates are decimal, and a separate text
        // field holds the degree form.
        assertEquals("1|Mount Everest|8848|27.9881|86.9250|Mahalangur Himalaya|1953 (Edmund Hillary, Tenzing Norgay)|"
                + "27°59′17″N 86°55′30″E|None|", join(m.getId(), m.getName(), m.getHeight(), m.getLatitude(), m.getLongtitude(),
                m.getRange(), m.getFirstAscent(), m.getGpsCoordinates(), m.getParentMountain()));

        Rain r = db.getRains().get(0);
        assertEquals("Mawsynram, India|11872|mawsynram.png|", join(r.getName(), r.getRainFail(), r.getImgName()));

        River river = db.getRivers().get(0);
        // River length keeps its unit and separator, and rank is text.
        assertEquals("Nile|Africa|6,650 km|1|", join(river.getName(), river.getLocation(), river.getLength(), river.getRank()));

        TopPopulation p = db.getTopPopulations().get(0);
        // Old and new populations are text with separators, while the change prints as 0.46.
        assertEquals("China|0.46|1,403.5 million|1|1,397.0 million|Asia|Eastern Asia|", join(p.getCoutry(), p.getChange(),
                p.getNewPopulation(), p.getRank(), p.getOldPopulation(), p.getContinental(), p.getStatistical()));

        Area a = db.getAreas().get(0);
        // Area keeps its separators, and the continent field can name two continents joined by a
        // slash.
        assertEquals("Russia|17,098,246|Moscow|Europe / Asia|", join(a.getCountry(), a.getArea(), a.getCapital(), a.getContinent()));
    }
}
