/*
 * Shows a list of population entries read from the local database, with a header of four labels in
 * a custom font and a tappable link row that opens an external web page. onCreate loads the layout
 * and the regular font before initView runs, because initView applies that font to the header
 * labels. initView fetches the entries through DatabaseAdapter.getTopPopulations and hands them to
 * a TopPopulationAdapter in a vertical RecyclerView with dividers. The toolbar's up arrow closes
 * the screen.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.adapters.TopPopulationAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.TopPopulation;

import java.util.ArrayList;

public class TopPopulationActivity extends AppCompatActivity {

    /**
     * Passed as the data of an ACTION_VIEW intent when the link row is tapped, so the platform
     * picks the app that opens it.
     */
    private static final String URL_LINK="https://en.wikipedia.org/wiki/List_of_countries_by_population_(United_Nations)";
    private DatabaseAdapter dbAdapter;
    private TopPopulationAdapter adapter;
    private ArrayList<TopPopulation> topPopulations;
    private RecyclerView recyclerTopPopulation;
    private Typeface typeface;
    private TextView tv2015,tv2016, tvText2015, tvText2016;
    private ImageView imgLink;
    private Toolbar mToolbar;
    private LinearLayout llLink;

    private void initView() {
        mToolbar= (Toolbar) findViewById(R.id.toolbar);
        llLink= (LinearLayout) findViewById(R.id.ll_link);
        // The whole row is the tap target; the icon inside it is only tinted further down.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL_LINK));
                startActivity(intent);
            }
        });

        // The toolbar has to be installed as the support action bar first, or getSupportActionBar
        // on the next line has no bar to return.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DatabaseAdapter(this);
        imgLink= (ImageView) findViewById(R.id.img_link);
        // Tints the link icon with the app's primary colour resource.
        imgLink.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));
        tv2015= (TextView) findViewById(R.id.tv_2015);
        tv2016= (TextView) findViewById(R.id.tv_2016);
        tvText2015= (TextView) findViewById(R.id.tv_text_2015);
        tvText2016= (TextView) findViewById(R.id.tv_text_2016);
        // typeface was loaded in onCreate before initView was called, so the labels get the
        // regular font and not a null typeface.
        tv2015.setTypeface(typeface);
        tv2016.setTypeface(typeface);
        tvText2015.setTypeface(typeface);
        tvText2016.setTypeface(typeface);
        if (dbAdapter != null) {
            // Whatever this returns, including null if the branch were skipped, is what the
            // adapter below receives as its data.
            topPopulations = dbAdapter.getTopPopulations();
        }
        recyclerTopPopulation = (RecyclerView) findViewById(R.id.recycler_top_population);
        adapter = new TopPopulationAdapter(this,topPopulations);
        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // a full relayout when the contents change.
        recyclerTopPopulation.setHasFixedSize(true);
        recyclerTopPopulation.setLayoutManager(new LinearLayoutManager(this));
        recyclerTopPopulation.setAdapter(adapter);
        // Draws a divider between rows that matches the vertical orientation of the layout
        // manager.
        recyclerTopPopulation.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_population);
        typeface= Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView finishes this activity and returns to whatever screen
        // is under it. Other items go to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
