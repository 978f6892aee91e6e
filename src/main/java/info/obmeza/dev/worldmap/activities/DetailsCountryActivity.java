/*
 * Displays one country's details, received as a Serializable extra, with its flag from assets, a
 * Wikipedia link and a banner ad. onCreate loads the Roboto typeface, then initView binds the
 * views, styles both buttons, starts the ad request and sets up the toolbar. Only after that are
 * the views filled from the country. The map button forwards the same country to ViewMapActivity,
 * and the link button opens the built URL through an ACTION_VIEW intent. onPause, onResume and
 * onDestroy pass the lifecycle on to the ad view.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Country;

import java.io.IOException;
import java.io.InputStream;

public class DetailsCountryActivity extends AppCompatActivity {

    private TextView tvCountryName, tvCapital, tvGDP, tvPhoneCode, tvCurrencyCode, tvTimeZone, tvArea, tvBigCity, tvLanguage;
    private TextView tvDensity, tvPopulation, tvIsoCode, tvLongtitude, tvLatitude, tvDomainName,tvLink;
    private ImageView imgFlag;
    /**
     * Set in onCreate from the intent. The map button reads it when tapped, so it passes whatever
     * was assigned by then, or null if nothing was.
     */
    private Country country;
    private Button btnViewMap,btnOpenLink;
    private Toolbar mToolbar;
    private Typeface typeface;
    /**
     * Kept as a field so the lifecycle methods can pause, resume and destroy the same ad.
     */
    private AdView mAdBottomView;
    /**
     * Opens the named asset, decodes it and closes the stream. If opening fails, the stream stays
     * null, the decode is still called with it, and the null guard skips the close. IOExceptions
     * are printed, not thrown.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Must run after setContentView, which supplies the views it looks up, and after typeface is
     * assigned, since the buttons take it here.
     */
    public void initView() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdBottomView = (AdView) findViewById(R.id.adBottomView);
        // The ad request starts as soon as the views are bound, whether or not country data
        // arrives later.
        mAdBottomView.loadAd(adRequest);
        tvCountryName = (TextView) findViewById(R.id.tv_country);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvBigCity = (TextView) findViewById(R.id.tv_big_city);
        tvCurrencyCode = (TextView) findViewById(R.id.tv_currency_code);
        tvDensity = (TextView) findViewById(R.id.tv_density);
        tvLanguage = (TextView) findViewById(R.id.tv_language);
        tvCapital = (TextView) findViewById(R.id.tv_capital);
        tvDomainName = (TextView) findViewById(R.id.tv_domain_name);
        tvPhoneCode = (TextView) findViewById(R.id.tv_phone_code);
        tvGDP = (TextView) findViewById(R.id.tv_gdp);
        tvTimeZone = (TextView) findViewById(R.id.tv_time_zone);
        tvCapital = (TextView) findViewById(R.id.tv_capital);
        imgFlag = (ImageView) findViewById(R.id.img_flag);
        tvPopulation = (TextView) findViewById(R.id.tv_population);
        btnViewMap = (Button) findViewById(R.id.btn_view_map);
        tvIsoCode = (TextView) findViewById(R.id.tv_iso_code);
        tvLatitude = (TextView) findViewById(R.id.tv_latitude);
        tvLongtitude = (TextView) findViewById(R.id.tv_longitude);
        tvLink = (TextView) findViewById(R.id.tv_link);
        btnOpenLink = (Button) findViewById(R.id.btn_open_link);

        btnOpenLink.setTypeface(typeface);
        btnViewMap.setTypeface(typeface);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while starting the map screen is swallowed, so the tap then has no
                // visible effect.
                try {
                    Intent intent = new Intent(DetailsCountryActivity.this, ViewMapActivity.class);
                    intent.putExtra("EXTRA_KEY_COUNTRY", country);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_country);
        // One Typeface instance is shared by every text view and both buttons; loading it before
        // initView lets the buttons use it.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        initView();

        Intent intent = getIntent();
        if (intent != null) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The cast expects the sender to have put a Country under this key. Any
                    // exception from here to the end of the block is caught below and stops the
                    // remaining assignments, so later views keep their layout text.
                    country = (Country) bundle.getSerializable("EXTRA_KEY_COUNTRY");
                    getSupportActionBar().setTitle(country.getName());

                    final String url = "https://en.wikipedia.org/wiki/"+country.getName().trim().replaceAll(" ","_");
                    tvLink.setText(url);
                    tvLink.setTypeface(typeface);
                    // The listener is attached here rather than in initView because the URL exists
                    // only once the country is known; until then the button has no listener.
                    btnOpenLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent openLink = new Intent(Intent.ACTION_VIEW);
                            openLink.setData(Uri.parse(url));
                            startActivity(openLink);
                        }
                    });

                    tvCountryName.setText(country.getName());
                    tvCountryName.setTypeface(typeface);
                    // Only capital and phone code get label prefixes in code; for example a phone
                    // code of "33" shows as "Phone code:+33". The other fields are shown as
                    // returned.
                    tvCapital.setText("Capital:" + country.getCapital());
                    tvCapital.setTypeface(typeface);
                    tvGDP.setText(country.getGpp());
                    tvGDP.setTypeface(typeface);
                    tvPhoneCode.setText("Phone code:+" + country.getPhoneCode());
                    tvPhoneCode.setTypeface(typeface);
                    tvDomainName.setText(country.getDomainInter());
                    tvDomainName.setTypeface(typeface);
                    tvArea.setText(country.getArea());
                    tvArea.setTypeface(typeface);
                    tvBigCity.setText(country.getBig_city());
                    tvBigCity.setTypeface(typeface);
                    tvCurrencyCode.setText(country.getCurrencyCode());
                    tvCurrencyCode.setTypeface(typeface);
                    tvLanguage.setText(country.getLanguage());
                    tvLanguage.setTypeface(typeface);
                    tvDensity.setText(country.getDesity());
                    tvDensity.setTypeface(typeface);
                    // The flag name is a path inside the assets "images" folder; for example
                    // "fr.png" is read from "images/fr.png".
                    imgFlag.setImageBitmap(getBitmapFromAsset("images/" + country.getFlag()));
                    tvPopulation.setText(country.getPopulation());
                    tvPopulation.setTypeface(typeface);
                    tvTimeZone.setText(country.getTimeZoom());
                    tvTimeZone.setTypeface(typeface);
                    tvIsoCode.setText(country.getIsoCode());
                    tvIsoCode.setTypeface(typeface);
                    // String.valueOf turns whatever type the getter returns into text before it
                    // reaches setText.
                    tvLatitude.setText(String.valueOf(country.getLatitube()));
                    tvLatitude.setTypeface(typeface);
                    tvLongtitude.setText(String.valueOf(country.getLongtube()));
                    tvLongtitude.setTypeface(typeface);

                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never bound the ad view.
        if (mAdBottomView != null) {
            mAdBottomView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity; every other item is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Pauses the ad while the activity is not in the foreground; onResume undoes this.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdBottomView != null) {
            mAdBottomView.pause();
        }
    }

    /**
     * Resumes the ad paused in onPause, so ad activity follows the screen's visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdBottomView != null) {
            mAdBottomView.resume();
        }
    }
}
