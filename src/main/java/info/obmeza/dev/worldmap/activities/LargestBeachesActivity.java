/*
 * Shows ten long beaches in a vertical RecyclerView, each with a name, a country or state as its
 * region, text and a picture. A row above the list opens the source page in a browser. onCreate
 * sets up the toolbar and link row, builds the list with getListRichests and gives it to
 * RichestCountriesAdapter, so each beach is stored in a Richest object. The toolbar's up arrow
 * finishes the activity.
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

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.RichestCountriesAdapter;
import info.obmeza.dev.worldmap.models.Richest;

import java.util.ArrayList;

public class LargestBeachesActivity extends AppCompatActivity{

    private RecyclerView recyclerView;
    private RichestCountriesAdapter adapter;
    /**
     * Filled once in onCreate; the adapter is given this same list.
     */
    private ArrayList<Richest> richests;
    private Toolbar mToolbar;
    private ImageView imgLink;
    private LinearLayout llLink;

    /**
     * Fills a ten-slot array by index, then copies it into a new list in index order. Index 0
     * (Praia do Cassino Beach) becomes the first row and index 9 (Muizenberg) the last.
     */
    public ArrayList<Richest> getListRichests() {
        ArrayList<Richest> source = new ArrayList<>();
        // Length 10 matches the highest index used below, 9. An eleventh beach needs a larger
        // array, or writing richests[10] throws ArrayIndexOutOfBoundsException.
        Richest[] richests = new Richest[10];
        // new Richest[10] starts with ten nulls. Each slot must get an object here before the
        // setters run, or the first setName call would throw NullPointerException.
        for (int i = 0; i < richests.length; i++) {
            richests[i] = new Richest();
        }

        richests[0].setName("Praia do Cassino Beach");
        // The region field holds a country or a US state rather than a continent, so rows show
        // values such as Brazil or Texas.
        richests[0].setRegion("Brazil");
        richests[0].setContent("Praia do Cassino Beach: At over 150 miles in length, this is the longest beach" +
                " in the entire world. Brazil’s beaches are known for their white sand, warm temperatures and " +
                "welcoming locals. Any trip here is going to be hot, hot, hot! All sorts of water activities can" +
                " be enjoyed here but surfing is the most popular pastime.");
        // Image links are stored exactly as given, query strings included; this method does not
        // fetch them.
        richests[0].setImageLink("http://i1.wp.com/besttoppers.com/wp-content/uploads/2011/07/Praia-do-cassino-h%C3%ACnh-1.jpg?resize=300%2C201");

        richests[1].setName("Cox’s Bazar");
        richests[1].setRegion("Bangladesh");
        richests[1].setContent("This beach has the distinction of being the world’s longest ‘natural sand’ beach, stretching across 150 miles. It’s an interesting place which is one of the most popular tourist attractions in Bangladesh but remains relatively little known amongst travellers in general since Bangladesh is not considered a top destination for the average family. The people who do go here will find that there are three separate spots to enjoy: Laboni Beach which is the main beach close to town, Humchari which is loved for its waterfalls and Inani Beach which is favoured for suntanning. You may hear people here calling the beach Panowa; the term means ‘little flower’ and is the nickname that locals know the place by.");
        richests[1].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/Cox%E2%80%99s-Bazar-Bangladesh.jpg?resize=300%2C190");

        richests[2].setName("Padre Island");
        richests[2].setRegion("Texas");
        richests[2].setContent("This beach is about 130 miles long and is known for being one of the longest drivable beaches in the world. Located in Texas, the water here is from the Gulf of Mexico so it’s a place where the water is warm enough for swimming nearly all year round. There are two distinct sides to this beach; the north side is a party spot for spring break kids and the south side is a National Seashore where visitors can see the dunes and tides preserved in their original state. Make sure to look for the sea turtles which are a favorite tourist attraction here.");
        richests[2].setImageLink("http://i1.wp.com/besttoppers.com/wp-content/uploads/2011/07/Padre-Island-Texas.jpg?resize=275%2C183");

        richests[3].setName("Ninety Mile Beach");
        richests[3].setRegion("Australia");
        richests[3].setContent("At just over ninety miles, this is a beautiful Australian beach dotted with charming coastal towns. Unfortunately, there aren’t terrific swimming or surfing conditions here most of the time so it’s not necessarily a favourite beach for watersports. Nevertheless, people who are seeking to get great beach photographs will find miles and miles of picture perfect spots here.");
        richests[3].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/Ninety-Mile-Beach-Australia.jpg?resize=300%2C169");

        // Same name as index 3 but a different region. Nothing checks for duplicates, so both
        // appear as separate rows and only the region tells them apart.
        richests[4].setName("Ninety Mile Beach");
        richests[4].setRegion("New Zealand");
        richests[4].setContent("Not to be outdone by Australia, this neighbouring country also has a Ninety Mile Beach. However, this one is slightly shorter at about 88 miles in length. It’s a popular tourist destination because the sand dunes here look a lot like desert land which provides an interesting contrast to the ocean.");
        richests[4].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/ninety-90.jpg?resize=300%2C169");

        richests[5].setName("Playa Novillero");
        richests[5].setRegion("Mexico");
        richests[5].setContent("This little-known beach is a favourite of people who have travelled extensively throughout Mexico. It is a pristine beach that stretches about fifty miles long and has unique wave patterns that interest people who study water. Despite the fact that this isn’t a tourist attraction, there are some interesting sights to see in the nearby area including historic churches and an indigenous art museum.");
        richests[5].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/Playa-Novillero-Mexico.jpg?resize=275%2C183");

        richests[6].setName("Virginia Beach");
        richests[6].setRegion("Virginia");
        richests[6].setContent("This popular tourist beach that people on the East Coast flock to each summer is approximately 35 miles long. It has the distinction of being named ‘The World’s Longest Pleasure Beach’ by the Guinness Book of World Records. You can take that to mean whatever you like but keep in mind that Virginia’s state motto is ‘Virginia is for Lovers’.");
        richests[6].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/virginia-beach-aerial-Medium.jpg?resize=300%2C209");

        richests[7].setName("Long Beach");
        richests[7].setRegion("Washington");
        richests[7].setContent("This beach regularly claims to be the longest beach in the world and/or the United States but it’s only about thirty miles long, so in reality it’s five times shorter than the longest beaches in the world. Nevertheless, it is a long beach and the longest beach on the United States’ West Coast so it gets to rank even though it boasts to be bigger than it is.");
        richests[7].setImageLink("http://i1.wp.com/besttoppers.com/wp-content/uploads/2011/07/Long-Beach-Washington.jpg?resize=300%2C180");

        richests[8].setName("Stockton Beach");
        richests[8].setRegion("Australia");
        richests[8].setContent("This beach is only about 20 miles long but it’s one of the widest long beaches in the world. In other words, this baby’s got length and girth. It’s known for its sand dunes; in fact, it’s said to have the largest moving sand dunes in the world. You can ride quads or go sandboarding on the dunes and then hit the water with your surfboard.");
        richests[8].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/Stockton-Beach-Australia.jpg?resize=300%2C207");

        richests[9].setName("Muizenberg");
        richests[9].setRegion("South Africa");
        richests[9].setContent("This is a beach located in a small beach town in Africa that is charming, quaint and filled with small historic sites. The beach is slightly longer than twelve miles and is popular among rock climbers who scale the cliffs there. They tend to watch out carefully below though because part of the beach, called False Bay, is known for its White Shark population.");
        richests[9].setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/07/Muizenberg-South-Africa.jpg?resize=300%2C200");

        // Copies in index order. The list refers to the same objects as the array, which goes out
        // of scope when the method returns.
        for (int i = 0; i < richests.length; i++) {
            source.add(richests[i]);
        }
        return source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below (toolbar, ll_link, img_link, recycler_list) must exist in this
        // layout.
        setContentView(R.layout.activity_largest_beaches);
        // get Toolbar
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Read only after setSupportActionBar has installed the toolbar. The up arrow it enables
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llLink = (LinearLayout)findViewById(R.id.ll_link);
        // Tapping the row sends an ACTION_VIEW intent for the source page, which Android routes to
        // an app that handles web URLs.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://besttoppers.com/top-10-largest-beaches-in-world/"));
                startActivity(intent);
            }
        });
        // init image
        imgLink = (ImageView)findViewById(R.id.img_link);
        // Tints the link icon with the app's primary colour, resolved through ContextCompat across
        // API levels.
        imgLink.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        // init richests
        richests = getListRichests();
        recyclerView = (RecyclerView)findViewById(R.id.recycler_list);
        // Tells RecyclerView that item changes do not change its own size, so some layout passes
        // can be skipped.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RichestCountriesAdapter(this, richests);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish(), control leaves the switch and reaches the super call, so super's result
        // is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
