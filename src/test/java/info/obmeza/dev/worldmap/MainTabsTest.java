/*
 * Exercises pages of the main screen through its bottom bar. It covers the flag list and its
 * search, and the nearby list, whose rows start a map search. openPage selects a tab and returns
 * the view of the shown fragment of the wanted type. row lays the list out at a fixed size so a
 * view exists for the position, and text reads one TextView inside it. Location permission is
 * granted and the activity set up before each test.
 */
package info.obmeza.dev.worldmap;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import info.obmeza.dev.worldmap.activities.DetailsCountryActivity;
import info.obmeza.dev.worldmap.fragments.NearbyFragment;
import info.obmeza.dev.worldmap.fragments.TabFragmentFlagCountry;
import info.obmeza.dev.worldmap.models.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
    }

    @Test
    public void flagsListShowsEveryCountryWithItsRegion() {
        RecyclerView list = (RecyclerView) openPage(R.id.action_tab3, TabFragmentFlagCountry.class)
                .findViewById(R.id.recycler_flag);
        // The full list has 32 rows. The checked positions run from the first row to the last, 31,
        // where the capital and calling code are checked too.
        assertEquals(32, list.getAdapter().getItemCount());
        String[][] rows = {{"0", "Argentina", "America"}, {"1", "Australia", "Oceania"}, {"5", "China", "Asia"},
                {"6", "Egypt", "Africa"}, {"9", "France", "Europe"}};
        for (String[] row : rows) {
            View view = row(list, Integer.parseInt(row[0]));
            assertEquals(row[1], text(view, R.id.tv_country));
            assertEquals(row[2], text(view, R.id.tv_regon));
        }
        assertEquals("Capital:Hanoi", text(row(list, 31), R.id.tv_capital));
        assertEquals("+84", text(row(list, 31), R.id.tv_calling_code));
    }

    @Test
    public void flagsSearchNarrowsIgnoringCaseAndTapOpensTheFilteredCountry() {
        View page = openPage(R.id.action_tab3, TabFragmentFlagCountry.class);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_flag);
        EditText search = (EditText) page.findViewById(R.id.et_search_country);
        // "LAND" matches "New Zealand" and "Thailand", so the filter ignores case and matches text
        // anywhere in the name.
        search.setText("LAND");
        Ui.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New Zealand", text(row(list, 0), R.id.tv_country));
        assertEquals("Thailand", text(row(list, 1), R.id.tv_country));

        // Tapping position 1 of the filtered list must open Thailand, the filtered row, not row 1
        // of the full list, which is Australia.
        Ui.tapRow(list, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsCountryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Thailand", ((Country) intent.getSerializableExtra("EXTRA_KEY_COUNTRY")).getName());

        // Clearing the search must bring back all 32 rows in the original order.
        search.setText("");
        Ui.idle();
        assertEquals(32, list.getAdapter().getItemCount());
        assertEquals("Argentina", text(row(list, 0), R.id.tv_country));
    }

    @Test
    public void nearbyTapSearchesTheMapForThatKind() {
        RecyclerView list = (RecyclerView) openPage(R.id.action_tab4, NearbyFragment.class)
                .findViewById(R.id.recycler_nearby);
        assertEquals("Gas stations", text(row(list, 5), R.id.tv_name));
        Ui.tapRow(list, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The tapped row's name becomes the geo query, with its space encoded as %20.
        assertEquals("geo:0,0?q=Gas%20stations", intent.getDataString());
    }

    /**
     * Selects the tab, then searches the activity's fragments for one of the given type. It fails
     * with the type's name when none is found.
     */
    private View openPage(int tab, Class<? extends Fragment> type) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        Ui.idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling, measuring and laying out at 480 by 800 px make the layout manager attach a
        // view for the position. findViewByPosition returns null for positions that are not laid
        // out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
