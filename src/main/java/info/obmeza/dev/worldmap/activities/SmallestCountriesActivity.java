/*
 * Builds a fixed, in-memory list of ten small countries and shows it in a vertical RecyclerView
 * through SmallestCountriesAdapter. Each entry holds a name, region, area text, description and
 * image address. onCreate inflates the layout, loads the bottom banner ad, installs the toolbar
 * with an up arrow, and wires a link row that opens the source article in a browser. It then hands
 * the list to the adapter. The banner follows the activity lifecycle: onPause, onResume and
 * onDestroy forward to it, and the up arrow is handled in onOptionsItemSelected.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.SmallestCountriesAdapter;
import info.obmeza.dev.worldmap.models.SmallestCountry;

import java.util.ArrayList;

public class SmallestCountriesActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private RecyclerView recyclerSmallestCountries;
    /**
     * Rows shown on screen. onCreate first assigns an empty list, then replaces it with the result
     * of getListSmallestCountries, and that result is what gets passed to the adapter.
     */
    private ArrayList<SmallestCountry> smallestCountries;

    private SmallestCountriesAdapter adapter;
    /**
     * Banner looked up in onCreate. The activity's pause, resume and destroy callbacks are
     * forwarded to it so it stops, restarts and releases along with the screen.
     */
    private AdView mAdBottomView;

    private ImageView imgLink;
    /**
     * The tappable row for the source link. imgLink is only the icon inside it, tinted in
     * onCreate.
     */
    private LinearLayout llLink;

    /**
     * Builds a new list with fresh objects on every call, so changing a returned list does not
     * affect later calls. Entries are added in increasing order of area, from 0.44 up to 344 km²,
     * and that order is the order the adapter receives.
     */
    public ArrayList<SmallestCountry> getListSmallestCountries(){

        ArrayList<SmallestCountry> smallestCountries = new ArrayList<>();

        SmallestCountry sc1 = new SmallestCountry();
        SmallestCountry sc2 = new SmallestCountry();
        SmallestCountry sc3 = new SmallestCountry();
        SmallestCountry sc4 = new SmallestCountry();
        SmallestCountry sc5 = new SmallestCountry();
        SmallestCountry sc6 = new SmallestCountry();
        SmallestCountry sc7 = new SmallestCountry();
        SmallestCountry sc8 = new SmallestCountry();
        SmallestCountry sc9 = new SmallestCountry();
        SmallestCountry sc10 = new SmallestCountry();

        sc1.setName("Vatican");
        sc1.setRegion("Europe");
        sc1.setArea(0.44 + " km\u00b2");
        sc1.setContent(
                "The world's smallest country is the Vatican, also known as the Holy See. " +
                        "This country fits within the Italian capital city of Rome, and is the center of the Catholic Church. " +
                        "It is also home to the biggest church in the world \u2013 St. Peter's Basilica, and holds some of the most " +
                        "significant art works of the Renaissance such as The Pieta and the Creation of Adam. Its income comes "+
                        "from the voluntary contributions of over 1 billion members of the Roman Catholic Church around the "+
                        "world. The remainder of its economy comes from the sales of postage stamps, tourist "+
                        "mementos, and admission fees of museums."
        );
        sc1.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-1.jpg");

        sc2.setName("Monaco");
        sc2.setRegion("Europe");
        sc2.setContent(
                "Located on the French Riviera, Monaco is home to the largest number of millionaires "+
                        "and billionaires per capita in the world. Known for its gambling and luxury goods and "+
                        "services industry, Monaco is a favourite playground of the rich and famous. Bordered by "+
                        "France on 3 sides and one side by the Mediterranean Sea, the residents of Monaco are mostly "+
                        "French-speaking. With a population of over 36,000, Monaco is the world's most densely populated "+
                        "country. The most popular annual event is the Formula 1 race, with tracks passing through the city streets."
        );
        sc2.setArea(2 + " km\u00b2");
        sc2.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-2.jpg");

        sc3.setName("Nauru");
        sc3.setRegion("Oceania");
        sc3.setArea(" 21 km\u00b2");
        sc3.setContent(
                "An island nation located east of Australia, Nauru is the smallest island country in the "+
                        "world. It was known in the 1980's for a booming phosphate mining but is now a quiet island "+
                        "off the radar of tourists. Formerly known as Pleasant Island, its phosphate resources are now "+
                        "depleted, leading to a 90% national unemployment rate, with the remaining 10% employed by the "+
                        "government. Nauru is also known as the country with the most obese people in the world, " +
                        "with 97% of its men and 93% of women being obese or overweight. Because of this, Nauru is also home " +
                        "to the world's highest level of type 2 diabetes, with 40% of its population suffering from the ailment."
        );
        sc3.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-3.jpg");

        sc4.setName("Tuvalu");
        sc4.setRegion("Oceania");
        sc4.setArea(26+" km\u00b2");

        sc4.setContent(
                "Formerly known as the Ellice Islands, Tuvalu is located in the Pacific Ocean, north east of " +
                        "Australia. There are about 10,000 inhabitants, with 8km of roads, and only 1 hospital present " +
                        "on the main island. The country was once a British territory but became independent in 1978. " +
                        "A difficult place to get to, tourism is not very significant. In 2010, less than 2,000 visitors " +
                        "came to Tuvalu, with 65% of them coming for business."
        );
        sc4.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-4.jpg");

        sc5.setName("San Marino");
        sc5.setArea(61 +" km\u00b2");
        sc5.setRegion("Europe");
        sc5.setContent(
                "Surrounded completely by Italy, San Marino is also known as the Most Serene Republic of San Marino. " +
                        "Claiming to be the oldest surviving sovereign state in the world, it is also one of the wealthiest " +
                        "in terms of GDP per capita. The 3rd smallest country in Europe, it has a population of only 30,000, " +
                        "boasting of one of the lowest unemployment rates in the world."
        );
        sc5.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-5.jpg");

        sc6.setName("Liechtenstein");
        sc6.setRegion("Europe");
        sc6.setArea(160+" km\u00b2");
        sc6.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-6.jpg");
        sc6.setContent(
                "A German-speaking country, this is the only nation in the world to be completely located in the Alps. " +
                        "Located between Switzerland and Austria, Liechtenstein is the richest country in the world by GDP per capita, " +
                        "with the lowest unemployment rate (1.5%). Getting into the country is a little tricky without an airport. " +
                        "Visitors must go through Switzerland's Zurich Airport to reach this Alpine country that's still ruled by a prince"
        );

        sc7.setName("Saint Kitts and Nevis");
        sc7.setRegion("North America");
        sc7.setArea( 261+" km\u00b2");
        sc7.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-7.jpg");
        sc7.setContent(
                "The Mother Colony of the West Indies, these 2 islands in the Caribbean were some of the first " +
                        "islands to be occupied by Europeans. Its economy is dependent on tourism, agriculture, and small " +
                        "manufacturing industries. The islands also provide fantastic diving sites due to abundant marine life. " +
                        "A major sugar exporter for centuries, the large plantations are now beautiful estates that have been " +
                        "converted into hotels and resorts."
        );

        sc8.setName("Maldives");
        sc8.setRegion("Asia");
        sc8.setArea(300+" km\u00b2");
        sc8.setContent(
                "A popular tourist destination in the Indian Ocean, the Maldives is the smallest country in Asia " +
                        "in terms of area and population. There are over 1,192 coral islands in the Maldives, which are " +
                        "spread over 90,000 sq.km, making it one of the world's most dispersed countries. The country was " +
                        "once the colony of many empires, the Portuguese, the Dutch, and the British, but became an independent " +
                        "country in 1965. Today, the Maldives has a vibrant tourism economy due to its famous white sand beaches " +
                        "and crystal blue waters"
        );
        sc8.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-8.jpg");


        sc9.setName("Malta");
        sc9.setRegion("Europe");
        sc9.setContent(
                "Malta is another island country, however, its located in the Mediterranean Sea. "+
                        "3 major islands make up the Republic of Malta: Gozo, Comino, and the largest,"+
                        " Malta. This small country has a population of over 450,000 inhabitants, making"+
                        " it one of the most densely populated countries in the world. Another popular "+
                        "tourist destination, foreigners from all over the world come to Malta for its "+
                        "sunny weather, attractive beaches, over 7,000 years of intriguing history, and "+
                        "a still vibrant nightlife."
        );
        sc9.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-9.jpg");
        sc9.setArea(316+" km\u00b2");

        sc10.setName("Grenada");
        sc10.setArea(344+" km\u00b2");
        sc10.setRegion("North America");
        sc10.setContent(
                "An island nation in the Caribbean, Grenada is also known as \u201cThe Island of Spice.\" " +
                        "The world's largest producer of nutmeg and mace crops, this nation located " +
                        "northwest of Trinidad and Tobago was colonized by the French from 1649 to " +
                        "1763, which explains the very strong influence of French tradition and " +
                        "culture in the country. A popular tourist destination, you'll find French-" +
                        "influenced architecture and art all around the island, with cricket as the " +
                        "most popular sport."
        );
        sc10.setImageLink("https://www.worldatlas.com/articles/art5/smallest-countries-10.jpg");


        // Add order fixes display order, so moving one of these lines reorders the list on screen.
        smallestCountries.add(sc1);
        smallestCountries.add(sc2);
        smallestCountries.add(sc3);
        smallestCountries.add(sc4);
        smallestCountries.add(sc5);
        smallestCountries.add(sc6);
        smallestCountries.add(sc7);
        smallestCountries.add(sc8);
        smallestCountries.add(sc9);
        smallestCountries.add(sc10);

        // Always ten entries, and every one has all five fields set above.
        return smallestCountries;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, because each lookup searches
        // this content view.
        setContentView(R.layout.activity_smallest_countries);

        // Google Admob
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no extra options and loaded into the banner declared in the
        // layout. onPause, onResume and onDestroy then manage it.
        mAdBottomView = (AdView) findViewById(R.id.adBottomView);
        mAdBottomView.loadAd(adRequest);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar that setSupportActionBar just installed.
        // Enabling the up arrow makes its taps arrive as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerSmallestCountries = (RecyclerView) findViewById(R.id.recycler_list);
        smallestCountries = new ArrayList<>();

        imgLink = (ImageView) findViewById(R.id.img_link);
        // Tints the link icon with the app's primary colour. ContextCompat resolves the colour
        // resource the same way across API levels.
        imgLink.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        llLink = (LinearLayout) findViewById(R.id.ll_link);

        // A tap sends an ACTION_VIEW intent carrying the article's web address, so whichever app
        // handles web links opens it outside this screen.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.worldatlas.com/articles/the-10-smallest-countries-in-the-world.html"));
                startActivity(i);
            }
        });

        smallestCountries = getListSmallestCountries();

        // Declaring a fixed size tells RecyclerView that changes to the adapter's content cannot
        // resize the view itself, which lets it skip a full layout pass. The data here is built
        // once and never changed.
        recyclerSmallestCountries.setHasFixedSize(true);
        // A vertical LinearLayoutManager stacks the entries top to bottom in list order.
        recyclerSmallestCountries.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its context and the list built above as its data.
        adapter = new SmallestCountriesAdapter(this, smallestCountries);
        recyclerSmallestCountries.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // The superclass runs first, then the banner releases its resources. The null check covers
        // a banner field that was never assigned.
        super.onDestroy();
        if (mAdBottomView != null)
            mAdBottomView.destroy();
    }

    /**
     * Only the up arrow is acted on: finish() closes this screen and returns to the one beneath
     * it. Every item, including home, is still passed to the superclass, and its return value is
     * used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // With only one case, the missing break just falls through to the end of the
                // switch.
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the screen is out of the foreground. onResume undoes this.
        if (mAdBottomView != null)
            mAdBottomView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner paused in onPause, behind the same null check.
        if (mAdBottomView != null)
            mAdBottomView.resume();
    }
}
