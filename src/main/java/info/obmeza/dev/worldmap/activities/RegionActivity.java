/*
 * Shows region tabs in a ViewPager whose pages come from TabFragmentPagerAdapter, with a
 * PagerSlidingTabStrip styled white on the primary colour above it. A banner ad sits at the bottom
 * of the screen. The ad view is loaded in onCreate and is then paused, resumed and destroyed along
 * with the activity lifecycle.
 */
package info.obmeza.dev.worldmap.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.fragments.TabFragmentPagerAdapter;

public class RegionActivity extends AppCompatActivity {
    ViewPager viewPager;
    private Toolbar mToolbar;
    private AdView admobAdview;

    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager uses the support fragment manager, so its pages are fragments managed by this
        // activity.
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager()));
        PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // Binding the strip to the pager makes it take its tab titles from the pager's adapter and
        // move its indicator with each swipe, so the adapter must be set first.
        tabsStrip.setViewPager(viewPager);
        tabsStrip.setTextColor(Color.WHITE);
        tabsStrip.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The indicator height is a raw pixel value, so the line looks thinner on denser screens.
        tabsStrip.setIndicatorHeight(5);
        tabsStrip.setIndicatorColor(ContextCompat.getColor(this, android.R.color.white));
        tabsStrip.setDividerColor(ContextCompat.getColor(this, android.R.color.white));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        admobAdview = (AdView) findViewById(R.id.adBottomView);
        // Requests a banner with a default request as soon as the layout is in place.
        admobAdview.loadAd(new AdRequest.Builder().build());
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the toolbar is set up, once the layout is inflated and the views it looks
        // up exist.
        initView();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        // The ad is paused before the superclass call and resumed after it, so it only runs while
        // the activity is in the foreground.
        if (admobAdview != null) {
            admobAdview.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (admobAdview != null) {
            admobAdview.resume();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (admobAdview != null) {
            // Releases the ad view's resources once the activity is being destroyed.
            admobAdview.destroy();
        }
    }
}
