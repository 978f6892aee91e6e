/*
 * Checks that HistoryDatabaseAdapter keeps the forty newest entries, newest first, and that
 * deleteAll empties the table and still allows new inserts.
 */
package info.obmeza.dev.worldmap.adapters;

import info.obmeza.dev.worldmap.models.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseAdapterTest {

    @Test
    public void keepsNewestFortyFirstAndDeleteAllEmptiesIt() {
        HistoryDatabaseAdapter db = new HistoryDatabaseAdapter(RuntimeEnvironment.getApplication());
        // 0 to 40 inclusive is 41 inserts, one more than the forty kept.
        for (int i = 0; i <= 40; i++) {
            db.insertData("place " + i, "time " + i);
        }
        ArrayList<History> list = db.getListHistories();
        assertEquals(40, list.size());
        assertEquals("place 40", list.get(0).getName());
        assertEquals("time 40", list.get(0).getTime());
        // The last row is "place 1", so "place 0", the oldest, is the one dropped.
        assertEquals("place 1", list.get(39).getName());

        // The expected 40 matches the forty rows read back above.
        assertEquals(40, db.deleteAll());
        assertTrue(db.getListHistories().isEmpty());
        db.insertData("again", "now");
        assertEquals("again", db.getListHistories().get(0).getName());
    }
}
