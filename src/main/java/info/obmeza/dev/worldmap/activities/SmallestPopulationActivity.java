/*
 * Shows a fixed list of ten of the least populated places in a vertical RecyclerView through
 * PopulationAdapter. The screen has a toolbar whose up arrow closes it and a link row that opens
 * the source article in a browser. getListPopulation builds the data once during onCreate, and the
 * list is never changed afterwards.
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
import info.obmeza.dev.worldmap.adapters.PopulationAdapter;
import info.obmeza.dev.worldmap.models.Population;

import java.util.ArrayList;

public class SmallestPopulationActivity extends AppCompatActivity {

    private RecyclerView recyclerPopulation;
    private Toolbar toolbar;

    private PopulationAdapter adapter;
    private ArrayList<Population> populations;

    private ImageView imgLink;
    private LinearLayout llLink;

    /**
     * Creates ten empty Population objects in an array so each slot can be filled by index, then
     * copies them into a list in index order. That order is ascending population, and it is the
     * order shown on screen. Populations are stored as display strings with thousands separators,
     * such as "9,893", so any numeric comparison would first need to parse them.
     */
    private ArrayList<Population> getListPopulation() {
        ArrayList<Population> populations = new ArrayList<>();
        Population[] mPopulation = new Population[10];
        // Every slot must hold an object before the setters below run, because a new object array
        // starts out filled with nulls.
        for (int i = 0; i < mPopulation.length; i++)
            mPopulation[i] = new Population();

        mPopulation[0].setTitle("Vatican City");
        mPopulation[0].setPopulation("451");
        mPopulation[0].setRegion("Europe");
        mPopulation[1].setTitle("Tuvalu");
        mPopulation[1].setPopulation("9,893");
        mPopulation[1].setRegion("Oceania");
        mPopulation[2].setTitle("Palau");
        mPopulation[2].setPopulation("21,097");
        mPopulation[2].setRegion("Oceania");
        mPopulation[3].setTitle("San Marino");
        mPopulation[3].setPopulation("31,595");
        mPopulation[3].setRegion("Europe");
        mPopulation[4].setTitle("Liechtenstein");
        mPopulation[4].setPopulation("37,286");
        mPopulation[4].setRegion("Europe");
        mPopulation[5].setTitle("Monaco");
        mPopulation[5].setPopulation("37,623");
        mPopulation[5].setRegion("Europe");
        mPopulation[6].setTitle("Marshall Islands");
        mPopulation[6].setPopulation("52,898");
        mPopulation[6].setRegion("Oceania");
        mPopulation[7].setTitle("Northern Mariana Islands");
        mPopulation[7].setPopulation("54,541");
        mPopulation[7].setRegion("Oceania");
        mPopulation[8].setTitle("St. Kitts and Nevis");
        mPopulation[8].setPopulation("54,944");
        mPopulation[8].setRegion("North America");
        mPopulation[9].setTitle("American Samoa");
        mPopulation[9].setPopulation("55,434");
        mPopulation[9].setRegion("Oceania");

        // The for-each keeps array order, so index 0 (the smallest population) becomes the first
        // row.
        for (Population p : mPopulation)
            populations.add(p);

        return populations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smallest_population);

        recyclerPopulation = (RecyclerView) findViewById(R.id.recycler_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The data is built before the adapter, because the adapter receives this list when it is
        // constructed.
        populations = getListPopulation();
        adapter = new PopulationAdapter(this, populations);

        recyclerPopulation.setLayoutManager(new LinearLayoutManager(this));
        // The list is built once, so the RecyclerView can be told that content changes never
        // resize it.
        recyclerPopulation.setHasFixedSize(true);
        recyclerPopulation.setAdapter(adapter);

        imgLink = (ImageView) findViewById(R.id.img_link);
        // Tints the link icon with the primary colour, resolved through ContextCompat.
        imgLink.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        llLink = (LinearLayout) findViewById(R.id.ll_link);

        // A tap hands the article's web address to whichever app handles ACTION_VIEW for links.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.worldatlas.com/articles/least-populated-country-in-the-world.html"));
                startActivity(i);
            }
        });

    }

    /**
     * finish() closes the screen when the up arrow is tapped. Every item is still passed to the
     * superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
