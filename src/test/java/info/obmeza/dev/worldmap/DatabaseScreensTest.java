/*
 * Checks the database-backed list screens against the rows of the shipped database. Each list
 * screen is built, its adapter's item count is checked, and its first row's texts are read through
 * rowText. The mountain test follows one row through three screens: the list, the detail screen
 * built from the intent the list started, and the map screen built from the detail's intent, where
 * the marker and the map-type dialog are checked. The Before step runs createDatabase ahead of
 * every test, so each screen reads the same rows.
 */
package info.obmeza.dev.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import info.obmeza.dev.worldmap.activities.*;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DatabaseScreensTest {

    /**
     * Runs before each test because every test here reads rows from the database this adapter
     * creates.
     */
    @Before
    public void copyDatabase() {
        new DatabaseAdapter(RuntimeEnvironment.getApplication()).createDatabase();
    }

    /** All texts of the row the list's own adapter binds at a position, each between "|". */
    static String rowText(RecyclerView list, int position) {
        // The row is built off-screen through the adapter's own create and bind calls, so no
        // layout pass or scrolling is needed and any position can be read.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Starting with "|" and ending every text with "|" lets callers match a whole text as
        // "|text|", so an expected "China" cannot match inside a longer text.
        StringBuilder text = new StringBuilder("|");
        collect(holder.itemView, text);
        return text.toString();
    }

    /**
     * Walks the view tree depth-first in child order and appends each TextView's text followed by
     * "|". Other non-group views add nothing. For example, a group holding TextViews "Nile" and
     * "Africa" gives "|Nile|Africa|".
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Fully sets up the screen, then checks the item count and that row 0 holds each given text
     * whole. The row text doubles as the failure message, so a failed match shows what the row
     * held.
     */
    private static void assertFirstRow(Class<? extends Activity> screen, int listId, int count, String... texts) {
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(screen).setup().get().findViewById(listId);
        assertEquals(count, list.getAdapter().getItemCount());
        for (String text : texts) {
            assertTrue(rowText(list, 0), rowText(list, 0).contains("|" + text + "|"));
        }
    }

    @Test
    public void listScreensShowTheShippedRows() {
        assertFirstRow(TopPopulationActivity.class, R.id.recycler_top_population, 10, "China", "1,403.5 million", "0.46%");
        assertFirstRow(TopRiverActivity.class, R.id.recycler_rivers, 10, "Nile", "Africa", "6,650 km");
        // The rainfall text is matched with its label because matching covers the full text
        // between delimiters, not a part of it.
        assertFirstRow(RainestPlacesActivity.class, R.id.recycler_rainest, 8, "Mawsynram, India",
                "Average annual rainfall: 11872 mm");
        assertFirstRow(LargestAreaActivity.class, R.id.recycler_area, 10, "Russia", "Moscow", "Europe / Asia");
    }

    @Test
    public void tappedMountainOpensItsDetailWhoseMapMarksIt() {
        HighestMountainsActivity mountains = Robolectric.buildActivity(HighestMountainsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) mountains.findViewById(R.id.recycler_highest);
        assertEquals(10, list.getAdapter().getItemCount());
        // Position 1 is tapped, so the detail screen is expected to show the second row, rank "2".
        Ui.tapRow(list, 1);
        Intent detailIntent = shadowOf(mountains).getNextStartedActivity();
        assertEquals(DetailHighestMountainActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail screen is built from the very intent the list started, so these checks cover
        // what the list passed along.
        DetailHighestMountainActivity detail = Robolectric.buildActivity(DetailHighestMountainActivity.class, detailIntent).setup().get();
        assertEquals("K2", text(detail, R.id.tv_name));
        assertEquals("2", text(detail, R.id.tv_rank));
        assertEquals("35.8825", text(detail, R.id.tv_latitude));
        assertEquals("76.5133", text(detail, R.id.tv_longtitude));
        assertEquals("https://en.wikipedia.org/wiki/K2", text(detail, R.id.tv_link));

        detail.findViewById(R.id.btn_view_map).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MountainViewMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // before the map is ready, the map-type item opens nothing
        MountainViewMapActivity early = Robolectric.buildActivity(MountainViewMapActivity.class, mapIntent).create().get();
        assertTrue(early.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_map)));
        assertNull(ShadowDialog.getLatestDialog());
        // A second, fully set-up instance from the same intent is used for the checks that need
        // the ready map.
        MountainViewMapActivity map = Robolectric.buildActivity(MountainViewMapActivity.class, mapIntent).setup().get();
        Ui.idle();
        // A one-element array holds the map because the lambda may only write through an
        // effectively final local.
        final GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> googleMap[0] = m);
        Ui.idle();
        assertEquals(1, googleMap[0].getMarkers().size());
        Marker marker = googleMap[0].getMarkers().get(0);
        assertEquals("K2", marker.getTitle());
        // The marker must sit at the detail screen's latitude and longitude, within 1e-9.
        assertEquals(35.8825, marker.getPosition().latitude, 1e-9);
        assertEquals(76.5133, marker.getPosition().longitude, 1e-9);
        assertEquals("K2", map.getSupportActionBar().getTitle());
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_map));
        // Picking terrain in the dialog that the map-type item opens must change the type of the
        // same map object.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_terrain).performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, googleMap[0].getMapType());
    }

    @Test
    public void largestAreaFinishesOnBackAndUpWhenNoAdIsLoaded() {
        // Back and up each get their own instance, since the first one is already finishing after
        // back.
        LargestAreaActivity back = Robolectric.buildActivity(LargestAreaActivity.class).setup().get();
        Ui.idle();
        back.onBackPressed();
        assertTrue(back.isFinishing());

        LargestAreaActivity up = Robolectric.buildActivity(LargestAreaActivity.class).setup().get();
        Ui.idle();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
