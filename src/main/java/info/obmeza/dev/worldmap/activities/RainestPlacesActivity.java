/*
 * Lists rainy places loaded from the local database, with a tappable row that opens a source web
 * page in the browser. initView sets up the toolbar and tints the link icon with the primary
 * colour. It then reads all Rain records through DatabaseAdapter and hands them to RainestAdapter,
 * which shows them as a vertical list with dividers.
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
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.adapters.RainestAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.Rain;

import java.util.ArrayList;

public class RainestPlacesActivity extends AppCompatActivity {
    private RecyclerView recyclerRainest;
    private RainestAdapter rainestAdapter;
    private DatabaseAdapter dbAdapter;
    private ArrayList<Rain> rains;
    private Toolbar mToolbar;
    private LinearLayout llLink;
    private ImageView imgLink;
    public void initView(){
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerRainest = (RecyclerView) findViewById(R.id.recycler_rainest);
        imgLink = (ImageView) findViewById(R.id.img_link);
        // Tints the link icon with the app's primary colour so it matches the toolbar.
        imgLink.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));
        llLink = (LinearLayout) findViewById(R.id.ll_link);
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_VIEW intent with a web address lets the system choose an app to show
                // the page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://listdose.co/top-10-rainiest-places-on-earth/"));
                startActivity(browserIntent);
            }
        });
        dbAdapter = new DatabaseAdapter(this);
        // The records are read once, on the calling thread, when the view is built. They are not
        // reloaded later, so database changes only appear when the activity is recreated.
        rains = dbAdapter.getRains();
        rainestAdapter = new RainestAdapter(this,rains);
        recyclerRainest.setHasFixedSize(true);
        recyclerRainest.setLayoutManager(new LinearLayoutManager(this));
        recyclerRainest.setAdapter(rainestAdapter);
        recyclerRainest.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rainest_places);
        // initView looks views up by id, so it must follow setContentView.
        initView();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item is still passed on to the default
        // handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
