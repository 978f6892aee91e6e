/*
 * Lists Area rows read from the app database through DatabaseAdapter, and ties leaving the screen
 * to an interstitial ad. onCreate starts loading the ad, then initView sets up the source-link
 * button, the toolbar and the RecyclerView. Back and the up arrow show the ad when it is loaded
 * and finish otherwise; closing the ad then finishes the activity. A failed ad load schedules at
 * most one reload, five seconds later.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.AreaAdapter;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.Area;

import java.util.ArrayList;

public class LargestAreaActivity extends AppCompatActivity{

    private InterstitialAd mInterstitialAd;
    private Toolbar mToolbar;
    // database
    private ArrayList<Area> areas;
    private DatabaseAdapter dbAdapter;
    private AreaAdapter areaAdapter;
    private RecyclerView recyclerAreas;
    private Button btnPreferenceSource;

    /**
     * Needs setContentView to have run, because every view here is found by id in
     * activity_largest_area; onCreate calls this method last.
     */
    public void initView() {
        // init Button
        btnPreferenceSource = (Button)findViewById(R.id.btn_open_link);
        btnPreferenceSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.mapsofworld.com/world-top-ten/world-top-ten-largest-countries-in-area-map.html"));
                startActivity(intent);
            }
        });

        // get Toolbar
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // get RecyclerView
        recyclerAreas = (RecyclerView)findViewById(R.id.recycler_area);
        // get database
        dbAdapter = new DatabaseAdapter(this);
        // Rows are read once here; nothing in this class reloads them while the screen is open.
        areas = dbAdapter.getAreas();
        areaAdapter = new AreaAdapter(this, areas);
        recyclerAreas.setHasFixedSize(true);
        recyclerAreas.setLayoutManager(new LinearLayoutManager(this));
        recyclerAreas.setAdapter(areaAdapter);
        // Draws a divider between the vertically stacked rows using the app's own
        // DividerItemDecoration.
        recyclerAreas.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onBackPressed() {
        // finish Activity
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largest_area);
        // init Interteristial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_insteritial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The flag is cleared before the timer starts, so only the first failure in this
                // activity's life schedules a reload. If that reload also fails, the ad stays
                // unloaded and back simply finishes.
                if (canScheduleRetry) {
                    canScheduleRetry = false;
                    // The timer runs 5000 ms in total with 1000 ms ticks. onTick does nothing;
                    // only onFinish acts.
                    cTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            if (mInterstitialAd != null) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                mInterstitialAd.loadAd(adRequest);
                            }
                            if (cTimer != null) {
                                cTimer.cancel();
                            }
                        }
                    }.start();
                }
            }
        });
        // initView
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // view Insteristial Ads
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    finish();
                }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A retry still pending is cancelled, so it neither keeps this screen alive nor loads an ad
     * for it.
     */
    @Override
    protected void onDestroy() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        super.onDestroy();
    }
    
    /**
     * Kept in fields so onDestroy can cancel a pending retry. The ad listener reads and writes
     * both of them.
     */
    CountDownTimer cTimer = null;
    boolean canScheduleRetry = true;
}
