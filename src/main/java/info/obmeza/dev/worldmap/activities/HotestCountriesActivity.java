/*
 * Shows a fixed list of ten hot countries in a vertical RecyclerView, each with a temperature
 * range, region, text and picture. It also shows a banner ad at the bottom and a row that opens
 * the source article in a browser. onCreate wires the views, builds the list with
 * getListSmallestCountries and hands it to SmallestCountriesAdapter, reusing the
 * smallest-countries layout and model. The banner stays hidden until an ad has loaded, and the
 * toolbar's up arrow closes the screen.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.SmallestCountriesAdapter;
import info.obmeza.dev.worldmap.models.SmallestCountry;

import java.util.ArrayList;

public class HotestCountriesActivity extends AppCompatActivity{

    private Toolbar mToolbar;
    private AdView admobAdview;
    private RecyclerView recyclerSmallestCountries;
    private SmallestCountriesAdapter adapter;
    /**
     * Rows handed to the adapter. onCreate first sets an empty list here, then replaces it with
     * the result of getListSmallestCountries before the adapter is built.
     */
    private ArrayList<SmallestCountry> smallestCountries;
    private ImageView imgLink;
    private LinearLayout llLink;

    /**
     * Builds new SmallestCountry objects and a new list on every call. The area field holds a
     * temperature text such as "Above 58°C", and the adapter is given whatever string is stored
     * there.
     */
    public ArrayList<SmallestCountry> getListSmallestCountries() {
        ArrayList<SmallestCountry> source = new ArrayList<>();
        SmallestCountry libya = new SmallestCountry();
        SmallestCountry saudiArabia = new SmallestCountry();
        SmallestCountry oman = new SmallestCountry();
        SmallestCountry algeria = new SmallestCountry();
        SmallestCountry iraq = new SmallestCountry();
        SmallestCountry somalia = new SmallestCountry();
        SmallestCountry india = new SmallestCountry();
        SmallestCountry sudan = new SmallestCountry();
        SmallestCountry iran = new SmallestCountry();
        SmallestCountry mexico = new SmallestCountry();

        libya.setName("Libya");
        libya.setRegion("Africa");
        libya.setArea("Above 58°C");
        libya.setContent("Remaining at the top is Libya, the hottest country on the planet." +
                " With temperatures recorded above 58°C, Libya genuinely legitimizes its title" +
                " as the most blazing country on the planet. The nation’s scene demonstrates" +
                " a mass of betray.");
        // The image link is only stored as a string here; this method does not fetch anything.
        libya.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/29-300x200.jpg");

        saudiArabia.setName("Saudi Arabia");
        saudiArabia.setRegion("Asia");
        saudiArabia.setContent("Broad Deserts and extended rich ways of life, this country is same" +
                " as the others. Being one of the wealthiest and most sultry countries of the world," +
                " the Monarch of the country takes mind that the natives confront no inconveniences" +
                " and are encouraged with agreeable plans to battle the temperature.");
        saudiArabia.setArea("52°C to 54°C");
        saudiArabia.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/18-2-300x169.jpg");

        oman.setName("Oman");
        oman.setRegion("Asia");
        oman.setArea("50 to 53°C");
        oman.setContent("Oman is a prosperous Arab state that positions among the wealthiest " +
                "countries in the center east as well as around the world. Lamentably, despite the" +
                " fact that its rugged locales, for example, Dhofar are fairly cool and experience" +
                " a couple of milliliters of rain every year, the greater part of the country " +
                "encounters taking off temperatures of up to 53 degrees Celsius half of the time," +
                " positioning it fifth among the most sizzling countries on the planet.");
        oman.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/15-2-300x200.jpg");

        algeria.setName("Algeria");
        algeria.setRegion("Africa");
        algeria.setArea("50 to 53°C");
        algeria.setContent("As one of the sultriest countries on the planet, Algeria encounters" +
                " to a great degree hot days and cool evenings. Despite the fact that the country" +
                " encounters mellow rain and cool evenings, temperatures amid the day time takes" +
                " off above 50°C. Temperature in winter midpoints around 25°C. Summers are " +
                "constantly dry, moist, and hot. In view of the deserts in the country, the " +
                "temperature can stay high lasting through the year.");
        algeria.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/13-2-300x118.jpg");

        iraq.setName("Iraq");
        iraq.setArea("48-54°C");
        iraq.setRegion("Asia");
        iraq.setContent("Iraq encounters the absolute stickiest days amid the year. This country" +
                " has a record of extraordinarily high temperature amid summers. For the most " +
                "part, the temperatures in Iraq take off above 50°C.");
        iraq.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/12-2-300x136.jpg");

        somalia.setName("Somalia");
        somalia.setRegion("Africa");
        somalia.setArea("Above 50°C");
        somalia.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/9-2-300x246.jpg");
        somalia.setContent("Theft is additionally a typical practice yet neediness stays ordinary with" +
                " the majority of its occupants living under a dollar a day. While Somalia is not a" +
                " prescribed tourism goal, it is a hot country. The above 50-degree temperatures its" +
                " occupants ponder all the time rank it as the ninth most blazing country around" +
                " the world. Far reaching zones are singed with thick brushes of dry grass.");

        india.setName("India");
        india.setRegion("Asia");
        india.setArea("Up to 50°C");
        india.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/7-2-300x198.jpg");
        india.setContent("Whether you are in the rich south or in the north and North-eastern locales" +
                " of the Himalayas, the hot air from the Indian Ocean strips its environments off" +
                " dampness, leaving the hair dry and moist. In the event that you can beat the warmth," +
                " India is a commendable country to visit. It has numerous customary and present day" +
                " country locales, a cherishing people, and flavorful food.");

        sudan.setName("Sudan");
        sudan.setRegion("Africa");
        sudan.setArea("45°C to 53°C");
        sudan.setContent("Shockingly, despite the fact that its hilly areas, for example, Dhofar are" +
                " to some degree cool and experience a couple of milliliters of rain every year," +
                " a large portion of the country encounters taking off temperatures of up to 53" +
                " degrees Celsius half of the time, positioning it fifth among the most sweltering" +
                " countries on the planet. This test, in any case, does not appear to trouble its" +
                " occupants. All homes including social and recreational offices, for example, prepare" +
                " and transport stations have supportive aerating and cooling frameworks.");
        sudan.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/5-4-300x206.jpg");

        iran.setName("Iran");
        iran.setRegion("Asia");
        iran.setContent("The clean is terrible, while its practically bone-dry south as often as possible" +
                " experience nourishment deficiencies due to fizzled downpours and the inhabitable" +
                " environment for plant and creature life. Iran’s atmosphere ranges from dry or " +
                "semiarid, to subtropical along the Caspian drift and the northern timberland.");
        iran.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/4-4-300x199.jpg");
        iran.setArea("40°C to 45°C");

        mexico.setName("Mexico");
        mexico.setArea("Up to 50°C/Summer");
        mexico.setRegion("North America");
        mexico.setContent("Tabasco commonly records more than 300 millimeters (11.8 in) of rain amid that month." +
                " A bit of northwestern Baja California has a Mediterranean atmosphere impacted by the California" +
                " Current, with a stormy season that happens in winter and waterfront districts accepting significant" +
                " mist. Another region of Mediterranean atmosphere as a consequence of rise happens in the inside of Sonora.");
        mexico.setImageLink("https://top10bestpro.com/wp-content/uploads/2016/11/2-7-300x200.jpg");

        // The order of these add calls sets the row order: position 0 is Libya and position 9 is
        // Mexico. A new country must be both configured above and added here, or it will not show.
        source.add(libya);
        source.add(saudiArabia);
        source.add(oman);
        source.add(algeria);
        source.add(iraq);
        source.add(somalia);
        source.add(india);
        source.add(sudan);
        source.add(iran);
        source.add(mexico);
        return source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the smallest-countries layout, so every id looked up below (adBottomView, toolbar,
        // recycler_list, img_link, ll_link) must exist in it.
        setContentView(R.layout.activity_smallest_countries);

        // LoadAds
        admobAdview = (AdView)findViewById(R.id.adBottomView);
        // Hidden before the request so no empty space shows while the ad is loading; only
        // onAdLoaded makes it visible.
        admobAdview.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdview.loadAd(adRequest);

        // Keeps visibility tied to the ad state: shown when the ad loads, hidden again when it
        // closes or fails to load. Leaving the app and opening the ad change nothing.
        admobAdview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                admobAdview.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                admobAdview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                admobAdview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is read only after setSupportActionBar has installed the toolbar as
        // the action bar. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerSmallestCountries = (RecyclerView)findViewById(R.id.recycler_list);
        smallestCountries = new ArrayList<>();
        imgLink = (ImageView)findViewById(R.id.img_link);
        // Tints the link icon with the app's primary colour; ContextCompat.getColor resolves the
        // colour resource across API levels.
        imgLink.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        llLink = (LinearLayout)findViewById(R.id.ll_link);
        // Tapping the row sends an ACTION_VIEW intent for the source article, which Android routes
        // to an app that handles web URLs, usually a browser.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://top10bestpro.com/top-10-hottest-countries/"));
                startActivity(intent);
            }
        });
        // The ten hard-coded entries replace the empty list before the adapter is created, so the
        // adapter receives the filled list from the start.
        smallestCountries = getListSmallestCountries();
        // Tells RecyclerView that item changes do not change its own size, so it can skip some
        // layout passes.
        recyclerSmallestCountries.setHasFixedSize(true);
        recyclerSmallestCountries.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SmallestCountriesAdapter(this, smallestCountries);
        recyclerSmallestCountries.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish(), control leaves the switch and reaches the super call. The method
        // therefore returns super's result for every item, the home item included.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
