/*
 * Checks the list rules using four hand-built countries. CountryAdapter.filter and
 * FlagAdapter.filter must narrow the very list given to the adapter, in place, matching any part
 * of the name in any case and keeping the original order. An empty query must restore all four. A
 * third test checks that DetailsCountryActivity opened without the country extra keeps its layout
 * empty, and that its link button starts nothing.
 */
package info.obmeza.dev.worldmap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import info.obmeza.dev.worldmap.activities.DetailsCountryActivity;
import info.obmeza.dev.worldmap.adapters.CountryAdapter;
import info.obmeza.dev.worldmap.adapters.FlagAdapter;
import info.obmeza.dev.worldmap.models.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountryListRulesTest {
    /**
     * The order matters, because an empty query must give back exactly this order.
     */
    private static final List<String> ALL = Arrays.asList("Japan", "Chile", "France", "Peru");

    @Test
    public void countryAdapterFilterMatchesAnyCaseKeepsOrderAndRedraws() {
        ArrayList<Country> shown = countries();
        CountryAdapter adapter = new CountryAdapter(RuntimeEnvironment.getApplication(), shown);
        // Counts onChanged calls. 5 means one redraw for each of the five filter calls in
        // checkFilter.
        final int[] redraws = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // adapter::filter fits Consumer<String>, so both adapters run the same checks.
        checkFilter(shown, adapter::filter);
        assertEquals(5, redraws[0]);
    }

    @Test
    public void flagAdapterFilterMatchesAnyCaseAndKeepsOrder() {
        ArrayList<Country> shown = countries();
        checkFilter(shown, new FlagAdapter(RuntimeEnvironment.getApplication(), shown)::filter);
    }

    @Test
    public void detailsWithoutCountryKeepsLayoutDefaults() {
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), DetailsCountryActivity.class);
        // Both a bare intent and one carrying an unrelated extra must leave the defaults in place.
        for (Intent intent : new Intent[]{bare, new Intent(bare).putExtra("OTHER", 1)}) {
            DetailsCountryActivity activity = Robolectric.buildActivity(DetailsCountryActivity.class, intent).setup().get();
            assertEquals("", CountryFlowTest.text(activity, R.id.tv_country));
            assertEquals("", CountryFlowTest.text(activity, R.id.tv_capital));
            assertEquals("", CountryFlowTest.text(activity, R.id.tv_link));
            assertNull(((ImageView) activity.findViewById(R.id.img_flag)).getDrawable());
            activity.findViewById(R.id.btn_open_link).performClick();
            // Null means the link button started nothing, since there is no link to open.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * Trace: "AN" keeps Japan and France but not Chile or Peru, and "fr" keeps only France. "E"
     * keeps Chile, France and Peru, since Japan has no e. "zz" empties the list, and "" restores
     * all four.
     */
    private static void checkFilter(ArrayList<Country> shown, Consumer<String> filter) {
        filter.accept("AN");
        assertEquals(Arrays.asList("Japan", "France"), names(shown));
        filter.accept("fr");
        assertEquals(Arrays.asList("France"), names(shown));
        filter.accept("E");
        assertEquals(Arrays.asList("Chile", "France", "Peru"), names(shown));
        filter.accept("zz");
        assertEquals(0, shown.size());
        filter.accept("");
        assertEquals(ALL, names(shown));
    }

    /**
     * Only names are set and every other field stays null, so the filters must read the name
     * alone.
     */
    private static ArrayList<Country> countries() {
        ArrayList<Country> list = new ArrayList<>();
        for (String name : ALL) {
            Country country = new Country();
            country.setName(name);
            list.add(country);
        }
        return list;
    }

    private static List<String> names(List<Country> countries) {
        List<String> names = new ArrayList<>();
        for (Country country : countries)
            names.add(country.getName());
        return names;
    }
}
