/*
 * Shows a fixed list of ten wealthy countries in a vertical RecyclerView, with a banner ad at the
 * bottom and a row that opens the source article in another app. onCreate loads the ad, installs
 * the toolbar with an up arrow, tints the link icon, builds the list through getListRichests and
 * hands it to RichestCountriesAdapter. The list is built once per onCreate and kept in the
 * richests field. The ad view's pause, resume and destroy calls are tied to the matching lifecycle
 * callbacks, so the ad follows the screen's state.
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
import info.obmeza.dev.worldmap.adapters.RichestCountriesAdapter;
import info.obmeza.dev.worldmap.models.Richest;

import java.util.ArrayList;

/**
 * Views and data are looked up or built in onCreate and kept in fields for the life of the
 * activity; only mAdBottomView is used again afterwards, by the lifecycle callbacks.
 */
public class RichestCountriesActivivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private RichestCountriesAdapter adapter;
    private AdView mAdBottomView;
    private ImageView imgLink;
    private LinearLayout llLink;
    private ArrayList<Richest> richests;

    /**
     * Builds a new list on every call, with no caching: ten Richest objects, each filled with a
     * name, a region, a descriptive text and an image address. They are added in rank order, so
     * index 0 is the first row shown. Each caller gets its own fresh ArrayList.
     */
    public ArrayList<Richest> getListRichests(){
        ArrayList<Richest> arr = new ArrayList<Richest>();
        Richest country_1 = new Richest();
        country_1.setName("Qatar");
        country_1.setRegion("Asia");
        // Long texts are split with + across source lines only for readability; the compiler joins
        // constant strings into one.
        country_1.setContent("With a GDP every capita of $145,894, Qatar will without a doubt beat this main ten rundown " +
                "of wealthiest nations on the planet. It has a great deal of common oil and petroleum stores, and a large " +
                "portion of its salary is reliant on these products. It, likewise has an extremely decently differentiated " +
                "economy with a percentage of the best financial divisions being the pearl mining division and additionally " +
                "the transportation business, all the more particularly the air transportation part. To build its natives’ " +
                "existing models, the decision imperial family has set a system on no assessment for the individuals’ " +
                "salary. It has open exchanging strategies with the world’s biggest economy, the United States, an extremely " +
                "noteworthy variable motel their riches.");
        // The image address is only stored here as a string; loading it is left to whatever
        // displays the item.
        country_1.setImageLink("https://cdn-03.independent.ie/life/travel/article36606260.ece/a4b36/AUTOCROP/w620/qatar.jpg");
        Richest country_2 = new Richest();
        country_2.setName("Luxembourg");
        country_2.setRegion("Europe");
        country_2.setContent("The GDP (PPP) every capita in Luxembourg is assessed to be pretty nearly $90,333 making the " +
                "nation positioned as the second wealthiest nation on the planet. The economy in Luxembourg is exceptionally " +
                "progressive and stable which helps expanding the abundance of the nation. The abnormal state of advancement, " +
                "low expansion, low duties and the unemployment rates which are greatly low are in charge of making the nation " +
                "positioned here on this rundown for a few times and making it a standout amongst the most well-known ends " +
                "particularly for entrepreneurs who look for beginning and maintaining their business without high charges. " +
                "The aggregate populace of the nation is assessed to be about 549,680 individuals.");
        country_2.setImageLink("http://www.luxembourg.public.lu/pictures/gallery/luxembourg-images/paysages/02-Luxembourg-Ville/02-Luxembourg-Ville-C-Forteresse-DL_135791.jpg");
        Richest country_3 = new Richest();
        country_3.setName("Singapore");
        country_3.setRegion("Asia");
        country_3.setContent("Singapore is the third wealthiest nation on the planet with a high GDP (PPP) every capita " +
                "that is evaluated to be pretty nearly $78,762. The nation has a broadened and effective economy that is " +
                "predominantly focused around tourism, exchange and assembling that speaks to more than 25% of the aggregate " +
                "GDP in Singapore. Singapore is likewise famous for being one of the significant business centers on the " +
                "planet and is exceedingly positioned among the nations that have the most noteworthy pay imbalances on " +
                "the planet.");
        country_3.setImageLink("https://travel.com.vn/Images/tour/tfd_180626092426_955065.jpg");
        Richest country_4 = new Richest();
        country_4.setName("Norway");
        country_4.setRegion("Europe");
        country_4.setContent("Norway has a high GDP (PPP) every capita of around $64,363 and it has an aggregate " +
                "populace of around 5.13 million individuals. The economy of the nation depends primarily on oil, regular " +
                "gas saves, fish, minerals, hydro power, crisp water and farming items. The economy of Norway is known to " +
                "be solid and stable which permits it to stay positioned as one of the wealthiest nations on the planet.");
        // The address is split into two concatenated parts, which must join with nothing in
        // between or the link no longer matches.
        country_4.setImageLink("https://assets.simpleviewcms.com/simpleview/image/upload/c_fill,h_406," +
                "q_65,w_587/v1/clients/norway/Barcode-Oslo-Norway-2-1_bd5d9b33-a6cf-4db3-b77d-ff8ca69f8edf.jpg");
        Richest country_5 = new Richest();
        country_5.setName("Hong Kong");
        country_5.setRegion("Asia");
        country_5.setContent("Hong Kong has a sensational financial advancement through its vehicle and tourism " +
                "division. Hong Kong is of course an occupied and focused business environment which makes it extremely " +
                "prosperous. An alternate purpose behind that to address is their stable political framework. It implies a " +
                "considerable measure to its kin who are developing the business.");
        country_5.setImageLink("https://upload.wikimedia.org/wikipedia/commons/1/18/Hong_Kong_Night_Skyline.jpg");
        Richest country_6 = new Richest();
        country_6.setName("Brunei Darussalam");
        country_6.setRegion("Asia");
        country_6.setContent("It is broadly referred to for a really long time as an exceptionally rich nation in " +
                "view of its plenteous petroleum and characteristic gas assets. It has zero open obligations, and it has " +
                "little not very many populaces. That implies everybody has got an enormous lump of their riches dispersion " +
                "in the nation. That is clearly why it is among the wealthiest nations through with the little size and populace.");
        country_6.setImageLink("https://d1yi8yosmemxim.cloudfront.net/styles/node-full/s3/field/image" +
                "/brunei_darussalam_2.jpg?itok=-2NPjbGj");
        Richest country_7 = new Richest();
        country_7.setName("United States of America");
        country_7.setRegion("North America");
        country_7.setContent("The United States has the biggest national economy on the planet, is one of the main " +
                "nations in the field of exhibiting progressed innovative items and has wealth of regular assets. The GDP " +
                "(PPP) every capita in the United States is assessed to be more or less $53,001 to be the most minimal on " +
                "this rundown.");
        country_7.setImageLink("https://alphaintl.org/wp-content/uploads/2014/01/The-Statue-of-Liberty-1.jpg");
        Richest country_8 = new Richest();
        country_8.setName("United Arab Emirates");
        country_8.setRegion("Asia");
        country_8.setContent("This oil-rich nation enters the main ten rundown of wealthiest nations for 2015. The " +
                "disclosure of oil in UAE has changed this destitution stricken nation into one of the wealthiest nations " +
                "very nearly three decades. Global combinations are pulled in to work together in UAE due to its zero-assessment " +
                "approach. The economy is all that much additionally subject to tourism and characteristic gas generation. " +
                "The normal GDP every capita for 2015 is $63,181 (PPP).");
        country_8.setImageLink("https://www.slh.com/globalassets/country-pages/hero-images" +
                "/united_arab_emirates.jpg");
        Richest country_9 = new Richest();
        country_9.setName("Switzerland");
        country_9.setRegion("Europe");
        country_9.setContent("We proceed with this main ten rundown with a West European nation – Switzerland. Not " +
                "just is it one of the wealthiest nations on the planet, however it is additionally profoundly positioned " +
                "regarding offering the best personal satisfaction. This implies that individuals who stay to live in the " +
                "nation appreciate tasteful and agreeable life. Too, it has a standout amongst the steadiest economies " +
                "and the various wellspring of salary in the nation is keeping money, agribusiness, and tourism. It is " +
                "extraordinary for assembling the finest watches and is presently positioned the fifteenth biggest exporter. " +
                "The GDP every capita (PPP) in this nation is more or less $53,977.");
        country_9.setImageLink("https://upload.wikimedia.org/wikipedia/commons/7/75/Bern_luftaufnahme.png");
        Richest country_10 = new Richest();
        country_10.setName("Kuwait");
        country_10.setRegion("Asia");
        country_10.setContent("Kuwait is an alternate oil delivering nation on the planet and is for the most part " +
                "the motivation behind why it is so high on this main ten rundown. The GDP (PPP) every capita in Kuwait " +
                "is evaluated at $70,785. It is a prevalent goal for outsiders of neighboring Arab nations. The reason " +
                "is on the grounds that Kuwait has a solid and stable economy and is politically steady. The personal " +
                "satisfaction in this nation is additionally to a great degree high.");
        country_10.setImageLink("https://r-ec.bstatic.com/images/hotel/max1024x768/132/132007415.jpg");
        // The order of these add calls sets the display order; an object created above but not
        // added here would not appear.
        arr.add(country_1);
        arr.add(country_2);
        arr.add(country_3);
        arr.add(country_4);
        arr.add(country_5);
        arr.add(country_6);
        arr.add(country_7);
        arr.add(country_8);
        arr.add(country_9);
        arr.add(country_10);
        return arr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the activity is initialised before the layout is set
        // and views are looked up.
        super.onCreate(savedInstanceState);
        // Every findViewById below needs this layout to contain the id it asks for; a missing id
        // returns null and the next call on that view throws.
        setContentView(R.layout.activity_richest_countries_activivity);
        mAdBottomView = (AdView) findViewById(R.id.adBottomView);
        // A default request with no extra targeting; loadAd fetches asynchronously, so the rest of
        // the setup is not held up.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdBottomView.loadAd(adRequest);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // This must come before getSupportActionBar on the next line so that call returns the bar
        // backed by this toolbar.
        setSupportActionBar(mToolbar);

        // Shows the up arrow; its tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgLink = (ImageView)findViewById(R.id.img_link);
        // Tints the icon with the app's primary color; ContextCompat resolves the color on older
        // platform versions too.
        imgLink.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));
        llLink = (LinearLayout)findViewById(R.id.ll_link);
        // The whole row, not just the icon, is the tap target.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit ACTION_VIEW intent lets the system pick an app, such as a browser,
                // for the web address; if none can handle it, startActivity throws
                // ActivityNotFoundException.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.abcnewspoint.com/top-10-richest-countries-in-the-world-2015/"));
                startActivity(i);
            }
        });

        // The list is built before the adapter is created, so the adapter receives all ten items
        // at once.
        richests = getListRichests();
        recyclerView = (RecyclerView)findViewById(R.id.recycler_list);
        // Tells RecyclerView that content changes do not change its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        // The default LinearLayoutManager lays items out vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RichestCountriesAdapter(this,richests);
        // Attaching the adapter last means the first layout pass already has both a layout manager
        // and the full list.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        // Pauses the ad before super.onPause, while the activity is still fully active; the null
        // check skips the call if the field was never set.
        if (mAdBottomView != null) {
            mAdBottomView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause in reverse: the activity resumes first, then the ad.
        super.onResume();
        if (mAdBottomView != null) {
            mAdBottomView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down; after destroy the view is not
        // used again.
        if (mAdBottomView != null) {
            mAdBottomView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            // The up arrow enabled in onCreate ends this activity, returning to whichever screen
            // is below it in the back stack.
            case android.R.id.home:
                finish();
                break;
        }
        // After the break the base class still handles the item, so its return value is what
        // reaches the caller, for home as well.
        return super.onOptionsItemSelected(item);
    }
}
