/*
 * Builds a fixed, in-memory list of 28 EU records and shows it in a vertical RecyclerView with
 * dividers, under a toolbar with an up arrow and an image that opens an external web page.
 * onCreate inflates the layout, wires the toolbar and the image click, then calls initView, which
 * fills listEUs with string literals, wraps it in an EUAdapter and attaches that adapter to the
 * RecyclerView. No data comes from storage or the network, so changing what is listed means
 * editing initView.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.EUAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.EU;

import java.util.ArrayList;

/**
 * Screen for a single fixed list; its fields are filled once, in onCreate and initView, and are
 * not reassigned afterwards.
 */
public class EUActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private ImageView imgLink;
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; its order is the on-screen order, since no sorting is applied
     * anywhere here.
     */
    private ArrayList<EU> listEUs;
    private EUAdapter adapter;

    /**
     * Must run after setContentView, because it looks up R.id.recycler_view in the inflated
     * layout; calling it earlier would make findViewById return null and the RecyclerView calls
     * would throw.
     */
    private void initView() {
        //EUs
        EU eu = new EU();
        // One object per row: eu plus eu1 through eu27 gives 28 records, each of which must later
        // be added to listEUs or it will never be shown.
        EU eu1 = new EU();
        EU eu2 = new EU();
        EU eu3 = new EU();
        EU eu4 = new EU();
        EU eu5 = new EU();
        EU eu6 = new EU();
        EU eu7 = new EU();
        EU eu8 = new EU();
        EU eu9 = new EU();
        EU eu10 = new EU();
        EU eu11 = new EU();
        EU eu12 = new EU();
        EU eu13 = new EU();
        EU eu14 = new EU();
        EU eu15 = new EU();
        EU eu16 = new EU();
        EU eu17 = new EU();
        EU eu18 = new EU();
        EU eu19 = new EU();
        EU eu20 = new EU();
        EU eu21 = new EU();
        EU eu22 = new EU();
        EU eu23 = new EU();
        EU eu24 = new EU();
        EU eu25 = new EU();
        EU eu26 = new EU();
        EU eu27 = new EU();

        // Every field is set as a display string, including area and population, so the numbers
        // are never parsed or compared; for example "8,700,471" keeps its commas exactly as typed.
        eu.setCountryName("Austria");
        eu.setCapital("Vienna");
        eu.setDate("1 January 1995");
        // Area values carry HTML-style superscript markup inside the text; whether that markup is
        // rendered or shown literally depends on how EUAdapter binds this field.
        eu.setArea("83,855 km<sup>2<sup>");
        eu.setRegion("Europe");
        eu.setPopulation("8,700,471");
        // Flag is a file name string rather than a resource id, so EUAdapter has to resolve it by
        // name; a typo here only shows up when that row is bound.
        eu.setFlag("flag_austria.png");

        eu1.setCountryName("Belgium");
        eu1.setCapital("Brussels");
        // The date field is not always a date: some records hold the word "Founder" instead, so
        // code reading it cannot assume a parseable date format.
        eu1.setDate("Founder");
        eu1.setArea("30,528 km<sup>2<sup>");
        eu1.setRegion("Europe");
        eu1.setPopulation("11,289,853");
        eu1.setFlag("flag_belgium.png");

        eu2.setCountryName("Bulgaria");
        eu2.setCapital("Sofia");
        eu2.setDate("1 January 2007");
        eu2.setArea("110,994 km<sup>2<sup>");
        eu2.setRegion("Europe");
        eu2.setPopulation("7,153,784");
        eu2.setFlag("flag_bulgaria.png");

        eu3.setCountryName("Croatia");
        eu3.setCapital("Zagreb");
        eu3.setDate("1 July 2013");
        eu3.setArea("56,594 km<sup>2<sup>");
        eu3.setRegion("Europe");
        eu3.setPopulation("4,190,669");
        eu3.setFlag("flag_croatia.png");

        eu4.setCountryName("Cyprus");
        eu4.setCapital("Nicosia");
        eu4.setDate("1 May 2004");
        eu4.setArea("9,251 km<sup>2<sup>");
        eu4.setRegion("Europe");
        eu4.setPopulation("848,319");
        eu4.setFlag("flag_cyprus.png");

        eu5.setCountryName("Czech Republic");
        eu5.setCapital("Prague");
        eu5.setDate("1 May 2004");
        eu5.setArea("78,866 km<sup>2<sup>");
        eu5.setRegion("Europe");
        eu5.setPopulation("10,553,843");
        eu5.setFlag("flag_czech_republic.png");

        eu6.setCountryName("Denmark");
        eu6.setCapital("Copenhagen");
        eu6.setDate("1 January 1973");
        eu6.setArea("43,075 km<sup>2<sup>");
        eu6.setRegion("Europe");
        eu6.setPopulation("5,707,251");
        eu6.setFlag("flag_denmark.png");

        eu7.setCountryName("Estonia");
        eu7.setCapital("Tallinn");
        eu7.setDate("1 May 2004");
        eu7.setArea("45,227 km<sup>2<sup>");
        eu7.setRegion("Europe");
        eu7.setPopulation("1,315,944");
        eu7.setFlag("flag_estonia.png");

        eu8.setCountryName("Finland");
        eu8.setCapital("Helsinki");
        eu8.setDate("1 January 1995");
        eu8.setArea("338,424 km<sup>2<sup>");
        eu8.setRegion("Europe");
        eu8.setPopulation("5,487,308");
        eu8.setFlag("flag_finland.png");

        eu9.setCountryName("France");
        eu9.setCapital("Paris");
        eu9.setDate("Founder");
        eu9.setArea("640,679 km<sup>2<sup>");
        eu9.setRegion("Europe");
        eu9.setPopulation("66,661,621");
        eu9.setFlag("flag_france.png");

        eu10.setCountryName("Germany");
        eu10.setCapital("Berlin");
        eu10.setDate("Founder");
        eu10.setArea("357,021 km<sup>2<sup>");
        eu10.setRegion("Europe");
        eu10.setPopulation("82,162,000");
        eu10.setFlag("flag_germany.png");

        eu11.setCountryName("Greece");
        eu11.setCapital("Athens");
        eu11.setDate("1 January 1981");
        eu11.setArea("131,990 km<sup>2<sup>");
        eu11.setRegion("Europe");
        eu11.setPopulation("10,793,526");
        eu11.setFlag("flag_greece.png");

        eu12.setCountryName("Hungary");
        eu12.setCapital("Budapest");
        eu12.setDate("1 May 2004");
        eu12.setArea("93,030 km<sup>2<sup>");
        eu12.setRegion("Europe");
        eu12.setPopulation("9,830,485");
        eu12.setFlag("flag_hungary.png");

        eu13.setCountryName("Ireland");
        eu13.setCapital("Dublin");
        eu13.setDate("1 January 1973");
        eu13.setArea("70,273 km<sup>2<sup>");
        eu13.setRegion("Europe");
        eu13.setPopulation("4,658,530");
        eu13.setFlag("flag_ireland.png");

        eu14.setCountryName("Italy");
        eu14.setCapital("Rome");
        eu14.setDate("Founder");
        eu14.setArea("301,338 km<sup>2<sup>");
        eu14.setRegion("Europe");
        eu14.setPopulation("60,665,551");
        eu14.setFlag("flag_italy.png");

        eu15.setCountryName("Latvia");
        eu15.setCapital("Riga");
        eu15.setDate("1 May 2004");
        eu15.setArea("64,589 km<sup>2<sup>");
        eu15.setRegion("Europe");
        eu15.setPopulation("1,968,957");
        eu15.setFlag("flag_latvia.png");

        eu16.setCountryName("Lithuania");
        eu16.setCapital("Vilnius");
        eu16.setDate("1 May 2004");
        eu16.setArea("65,200 km<sup>2<sup>");
        eu16.setRegion("Europe");
        eu16.setPopulation("2,888,558");
        eu16.setFlag("flag_lithuania.png");

        eu17.setCountryName("Luxembourg");
        eu17.setCapital("Luxembourg City");
        eu17.setDate("Founder");
        eu17.setArea("2,586 km<sup>2<sup>");
        eu17.setRegion("Europe");
        eu17.setPopulation("576,249");
        eu17.setFlag("flag_luxembourg.png");

        eu18.setCountryName("Malta");
        eu18.setCapital("Valletta");
        eu18.setDate("1 May 2004");
        eu18.setArea("316 km<sup>2<sup>");
        eu18.setRegion("Europe");
        eu18.setPopulation("434,403");
        eu18.setFlag("flag_malta.png");

        eu19.setCountryName("Netherlands");
        eu19.setCapital("Amsterdam");
        eu19.setDate("Founder");
        eu19.setArea("41,543 km<sup>2<sup>");
        eu19.setRegion("Europe");
        eu19.setPopulation("16,979,120");
        eu19.setFlag("flag_netherlands.png");

        eu20.setCountryName("Poland");
        eu20.setCapital("Warsaw");
        eu20.setDate("1 May 2004");
        eu20.setArea("312,685 km<sup>2<sup>");
        eu20.setRegion("Europe");
        eu20.setPopulation("37,967,209");
        eu20.setFlag("flag_poland.png");

        eu21.setCountryName("Portugal");
        eu21.setCapital("Lisbon");
        eu21.setDate("1 January 1986");
        eu21.setArea("92,390 km<sup>2<sup>");
        eu21.setRegion("Europe");
        eu21.setPopulation("10,341,330");
        eu21.setFlag("flag_portugal.png");

        eu22.setCountryName("Romania");
        eu22.setCapital("Bucharest");
        eu22.setDate("1 January 2007");
        eu22.setArea("238,391 km<sup>2<sup>");
        eu22.setRegion("Europe");
        eu22.setPopulation("19,759,968");
        eu22.setFlag("flag_romania.png");

        eu23.setCountryName("Slovakia");
        eu23.setCapital("Bratislava");
        eu23.setDate("1 May 2004");
        eu23.setArea("49,035 km<sup>2<sup>");
        eu23.setRegion("Europe");
        eu23.setPopulation("5,426,252");
        eu23.setFlag("flag_slovakia.png");

        eu24.setCountryName("Slovenia");
        eu24.setCapital("Ljubljana");
        eu24.setDate("1 May 2004");
        eu24.setArea("20,273 km<sup>2<sup>");
        eu24.setRegion("Europe");
        eu24.setPopulation("2,064,188");
        eu24.setFlag("flag_slovenia.png");

        eu25.setCountryName("Spain");
        eu25.setCapital("Madrid");
        eu25.setDate("1 January 1986");
        eu25.setArea("504,030 km<sup>2<sup>");
        eu25.setRegion("Europe");
        eu25.setPopulation("46,438,422");
        eu25.setFlag("flag_spain.png");

        eu26.setCountryName("Sweden");
        eu26.setCapital("Stockholm");
        eu26.setDate("1 January 1995");
        eu26.setArea("449,964 km<sup>2<sup>");
        eu26.setRegion("Europe");
        eu26.setPopulation("9,851,017");
        eu26.setFlag("flag_sweden.png");

        eu27.setCountryName("United Kingdom");
        eu27.setCapital("London");
        eu27.setDate("1 January 1973");
        eu27.setArea("243,610 km<sup>2<sup>");
        eu27.setRegion("Europe");
        eu27.setPopulation("65,341,183");
        eu27.setFlag("flag_united_kingdom.png");

        // A new list is created on each call, so calling initView again would replace the data
        // rather than append duplicate rows.
        listEUs = new ArrayList<>();
        // Adds follow the variable numbering, which matches alphabetical order by country name,
        // from Austria at index 0 to United Kingdom at index 27.
        listEUs.add(eu);
        listEUs.add(eu1);
        listEUs.add(eu2);
        listEUs.add(eu3);
        listEUs.add(eu4);
        listEUs.add(eu5);
        listEUs.add(eu6);
        listEUs.add(eu7);
        listEUs.add(eu8);
        listEUs.add(eu9);
        listEUs.add(eu10);
        listEUs.add(eu11);
        listEUs.add(eu12);
        listEUs.add(eu13);
        listEUs.add(eu14);
        listEUs.add(eu15);
        listEUs.add(eu16);
        listEUs.add(eu17);
        listEUs.add(eu18);
        listEUs.add(eu19);
        listEUs.add(eu20);
        listEUs.add(eu21);
        listEUs.add(eu22);
        listEUs.add(eu23);
        listEUs.add(eu24);
        listEUs.add(eu25);
        listEUs.add(eu26);
        listEUs.add(eu27);

        // The adapter receives the list object itself; later changes to listEUs would only appear
        // after the adapter is notified.
        adapter = new EUAdapter(this, listEUs);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Declares that the RecyclerView's own size does not depend on its contents, which lets it
        // skip relayout when items change; this fits because the list here never changes after
        // setup.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider between rows for the vertical orientation, matching the
        // LinearLayoutManager set on the line above.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

    }
    /**
     * Order matters here: the layout is inflated first, then the toolbar becomes the action bar,
     * then the click listener is attached, and finally initView builds the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eu);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line before; enabling the home button makes the toolbar show an up arrow that
        // reports android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imgLink = (ImageView) findViewById(R.id.img_link);
        // Tapping the image sends an ACTION_VIEW intent for a fixed web URI, leaving the choice of
        // app to the system.
        imgLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://en.wikipedia.org/wiki/European_Union"));
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // viewing this URI.
                startActivity(intent);
            }
        });
        initView();
    }

    /**
     * The up arrow from onCreate arrives here as android.R.id.home; finish() returns to whichever
     * activity started this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, home or not, so no menu selection is passed on to the
        // superclass handler.
        return true;
    }
}
