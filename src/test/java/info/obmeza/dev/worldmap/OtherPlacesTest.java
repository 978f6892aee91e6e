/*
 * Checks under Robolectric that the other-places menu offers seven entries, that tapping each one
 * starts its own list activity, and that each started screen's list passes assertRows with ten
 * rows and two expected names. The seas screen is not among the entries, so it is built and
 * checked on its own.
 */
package info.obmeza.dev.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import info.obmeza.dev.worldmap.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static info.obmeza.dev.worldmap.GroupScreensTest.assertRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherPlacesTest {

    @Test
    public void otherPlacesEntriesOpenTheirListsOfTen() {
        OtherActivityPlaces places = Robolectric.buildActivity(OtherActivityPlaces.class).setup().get();
        RecyclerView entries = (RecyclerView) places.findViewById(R.id.recycler_list);
        // Order matters: screens[i] must match adapter position i, and rows[i] holds the two names
        // expected on that same screen.
        Class<?>[] screens = {RichestCountriesActivivity.class, SmallestCountriesActivity.class,
                SmallestPopulationActivity.class, LargestBeachesActivity.class, DesertActivity.class,
                HotestCountriesActivity.class, WondersActivity.class};
        String[][] rows = {{"Qatar", "Kuwait"}, {"Vatican", "Grenada"}, {"Vatican City", "American Samoa"},
                {"Praia do Cassino Beach", "Muizenberg"}, {"Sahara Desert", "Kara-Kum Desert"},
                {"Libya", "Mexico"}, {"The Great Wall of China", "Roman Baths"}};
        // Checking the count first makes a missing or extra entry fail before any tap.
        assertEquals(screens.length, entries.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            Ui.tapRow(entries, i);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own tap.
            Intent started = shadowOf(places).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], started).setup().get();
            assertRows((RecyclerView) screen.findViewById(R.id.recycler_list), 10, rows[i][0], rows[i][1]);
        }
    }

    @Test
    public void seasListsTheTenLargestSeas() {
        SeasActivity seas = Robolectric.buildActivity(SeasActivity.class).setup().get();
        assertRows((RecyclerView) seas.findViewById(R.id.recycler_list), 10, "Philipine Sea", "The Bay of Bengal");
    }
}
