/*
 * Checks the group screens. The group menu has four rows, and each one starts a named screen. The
 * region pager has five tabs, each holding a list of that region's countries. The EU, ASEAN and
 * APEC screens each have a member list, and ASEAN and APEC also have a leader dialog; these are
 * checked by count and by first and last row. Row texts come from DatabaseScreensTest.rowText, so
 * a row matches only when one whole text equals the expected name.
 */
package info.obmeza.dev.worldmap;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import info.obmeza.dev.worldmap.activities.*;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static info.obmeza.dev.worldmap.DatabaseScreensTest.rowText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    /** Asserts the list's row count and that its first and last rows show the given names. */
    static void assertRows(RecyclerView list, int count, String first, String last) {
        // Position count - 1 is the last row. Every caller here passes a positive count, so that
        // index is never negative.
        assertEquals(count, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0), rowText(list, 0).contains("|" + first + "|"));
        assertTrue(rowText(list, count - 1), rowText(list, count - 1).contains("|" + last + "|"));
    }

    @Test
    public void groupEntriesOpenRegionEuAseanAndApec() {
        GroupCountriesActivity group = Robolectric.buildActivity(GroupCountriesActivity.class).setup().get();
        RecyclerView list = (RecyclerView) group.findViewById(R.id.recycler_list);
        String[] titles = {"Region", "EU", "ASEAN", "APEC"};
        Class<?>[] screens = {RegionActivity.class, EUActivity.class, AseanActivity.class, ApecActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each menu row must hold exactly one text, the title, because the whole row text is
            // compared, not searched.
            assertEquals("|" + titles[i] + "|", rowText(list, i));
            Ui.tapRow(list, i);
            // getNextStartedActivity removes the intent from the shadow's queue, so each tap is
            // checked against its own start.
            assertEquals(screens[i].getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void regionTabsListEachRegionsCountries() {
        // Creates the database first, as DatabaseScreensTest does before each of its tests. The
        // group menu test above runs without this step.
        new DatabaseAdapter(RuntimeEnvironment.getApplication()).createDatabase();
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class).setup().get();
        ViewPager pager = (ViewPager) region.findViewById(R.id.viewpager);
        PagerAdapter tabs = pager.getAdapter();
        String[] titles = {"Asia", "Europe", "America", "Africa", "Oceania"};
        int[] counts = {8, 6, 7, 6, 5};
        String[] firsts = {"China", "France", "Argentina", "Egypt", "Australia"};
        String[] lasts = {"Vietnam", "United Kingdom", "United States", "South Africa", "Samoa"};
        assertEquals(5, tabs.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getPageTitle(i));
            // The page is selected before its fragment is fetched. instantiateItem is then
            // expected to return a fragment whose view exists, which getView relies on.
            pager.setCurrentItem(i);
            Ui.idle();
            // The region list is looked up inside the page fragment's view, not the activity,
            // since each tab holds its own list.
            RecyclerView list = (RecyclerView) ((Fragment) tabs.instantiateItem(pager, i)).getView().findViewById(R.id.recycler_region);
            assertRows(list, counts[i], firsts[i], lasts[i]);
        }
    }

    @Test
    public void euAseanAndApecListTheirMembersAndLeaders() {
        // The EU screen is checked for members only. The ASEAN and APEC screens are kept in locals
        // because each is used twice, once for members and once for leaders.
        assertRows(members(Robolectric.buildActivity(EUActivity.class).setup().get()), 28, "Austria", "United Kingdom");
        Activity asean = Robolectric.buildActivity(AseanActivity.class).setup().get();
        assertRows(members(asean), 10, "Brunei", "Vietnam");
        assertRows(leaders(asean), 10, "Sultan Hassanal Bolkiah", "Prime Minister Nguyễn Xuân Phúc");
        Activity apec = Robolectric.buildActivity(ApecActivity.class).setup().get();
        assertRows(members(apec), 21, "Australia", "Vietnam");
        assertRows(leaders(apec), 21, "Prime Minister Malcolm Turnbull", "President Trần Đại Quang");
    }

    private static RecyclerView members(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    private static RecyclerView leaders(Activity screen) {
        // Clicking the bottom text opens the leaders dialog. The latest dialog must be showing,
        // and its list is returned for assertRows.
        screen.findViewById(R.id.tv_bottom).performClick();
        Ui.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (RecyclerView) dialog.findViewById(R.id.recycler_dialog);
    }
}
