/*
 * Shows one location both as a street-level panorama and as a map, starting from coordinates
 * passed in the launching intent. Init reads those coordinates into mLatLng and requests both
 * views asynchronously; onMapReady and onStreetViewPanoramaReady each position their view at
 * mLatLng when they arrive. After that, the location changes either by tapping the map or by
 * choosing a place in the place picker. Both paths go through updateUI, which recentres the map,
 * refreshes the labels and moves the panorama once it exists. Other buttons switch the map type or
 * open the spot in the external maps app.
 */
package info.obmeza.dev.worldmap.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.constants.Constants;

import java.util.List;

public class StreetViewActivity extends AppCompatActivity implements OnMapReadyCallback, OnStreetViewPanoramaReadyCallback {

    /**
     * Null until onStreetViewPanoramaReady stores it. updateUI only moves the panorama when it is
     * set.
     */
    StreetViewPanorama mStreetViewPanorama;
    /**
     * Current location, shared by every path. Init sets it from the intent; map taps and picker
     * results replace it; both ready callbacks and the full-view button read it.
     */
    LatLng mLatLng;
    /**
     * Null until onMapReady. Every map-type button and setupMap check it, so taps made before the
     * map loads do nothing.
     */
    private GoogleMap mMap;
    Activity context;
    private TextView tvCoordinate, tvTitle, tvSub;
    private LinearLayout llNormal, llSatellite, llHydrib, llTerrain;
    // Place Picker request
    int PLACE_PICKER_REQUEST = 122;
    boolean isFromFull = false;

    List<StreetModel> streetViewList;
    private int streetViewPosition = 0;
    int showAds = 0;

    /**
     * Must run after setContentView, because it looks up the fragments and views of that layout.
     * The async requests are made only after mLatLng is set from the intent, so both ready
     * callbacks find a location to show.
     */
    private void Init() {

        context = this;

        SetupToolbar();

        Intent mIntent = getIntent();

        if (mIntent != null) {
            try {
                // Missing extras fall back to 0, so an intent without coordinates starts at
                // latitude 0, longitude 0.
                showAds = mIntent.getIntExtra("SHOW_ADS", 0);
                double lat = mIntent.getDoubleExtra("LATITUDE", 0);
                double lng = mIntent.getDoubleExtra("LONGITUDE", 0);

                mLatLng = new LatLng(lat, lng);

            } catch (Exception e1) {
            }
        } else finish();

        // Initializes the maps library before the map and panorama fragments are used.
        MapsInitializer.initialize(context);

        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.streetviewpanorama);

        // The result arrives later in onStreetViewPanoramaReady. This is a framework fragment,
        // found through getFragmentManager, while the map below is a support fragment found
        // through getSupportFragmentManager.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);


        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);

        // The result arrives later in onMapReady.
        mapFragment.getMapAsync(this);


        // Raised above its siblings so the overlapping map or panorama does not cover the button.
        findViewById(R.id.ivFullView).bringToFront();
        ((ImageView) findViewById(R.id.ivFullView)).setColorFilter(ContextCompat.getColor(StreetViewActivity.this, R.color.white));
        // Set on click listener on the button
        findViewById(R.id.ivFullView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFromFull = true;
                // conver double values to coordinates
                Uri gmmIntentUri = Uri.parse("google.streetview:cbll=" + mLatLng.latitude + "," + mLatLng.longitude);
                // With mLatLng at (10.5, 20.25), the URI reads cbll=10.5,20.25. Setting the
                // package limits the intent to the maps app alone.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // resolveActivity returns null when no installed app matches. In that case the tap
                // does nothing, instead of throwing ActivityNotFoundException.
                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(mapIntent);
                }

            }
        });

        // Open the place picker
        findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                    // The picker's result comes back in onActivityResult under
                    // PLACE_PICKER_REQUEST. If Play services is missing or needs repair, the
                    // exceptions are swallowed and nothing opens.
                    startActivityForResult(builder.build(context), PLACE_PICKER_REQUEST);
                } catch (GooglePlayServicesRepairableException e) {
                } catch (GooglePlayServicesNotAvailableException e) {
                }
            }
        });


        tvTitle = (TextView) findViewById(R.id.TvTitle);
        tvSub = (TextView) findViewById(R.id.tv_sub);
        llNormal = (LinearLayout) findViewById(R.id.ll_normal);
        llSatellite = (LinearLayout) findViewById(R.id.ll_satellite);
        llHydrib = (LinearLayout) findViewById(R.id.ll_hybrid);
        llTerrain = (LinearLayout) findViewById(R.id.ll_terrain);

        // Each of the four rows sets one map type, and each does nothing until the map has loaded.
        llNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null)
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        llSatellite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null)
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });

        llTerrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null)
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        llHydrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null)
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        ImageView img_satellite = (ImageView) findViewById(R.id.img_satellite);
        ImageView img_hybrid = (ImageView) findViewById(R.id.img_hybrid);
        ImageView img_tarrain = (ImageView) findViewById(R.id.img_terrain);

        img_satellite.setColorFilter(ContextCompat.getColor(this, R.color.white));
        img_tarrain.setColorFilter(ContextCompat.getColor(this, R.color.white));
        img_hybrid.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * Exceptions are swallowed, so if the toolbar or action bar is unavailable, the screen carries
     * on without an up arrow.
     */
    private void SetupToolbar() {
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until both the map and a location exist. It clears earlier markers so only the
     * latest location is marked, then animates to zoom level 15 around it.
     */
    private void setupMap(LatLng latlng) {
        if (mMap != null && latlng != null) {
            mMap.clear();

            // Looks up an address for the coordinates. A null result means no marker is added and
            // the title keeps its previous text.
            String address = Constants.getCompleteAddressString(context, latlng.latitude, latlng.longitude);

            if (address != null) {
                mMap.addMarker(new MarkerOptions().position(latlng).title(address));
                tvTitle.setText(address);
            }

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15.0F));
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setZoomGesturesEnabled(true);
            mMap.getUiSettings().setMapToolbarEnabled(true);
            // Shows the raw coordinates; latitude 10.5 and longitude 20.25 appear as 10.5,20.25.
            tvSub.setText(latlng.latitude + "," + latlng.longitude);

            // The type the hybrid button sets. This overrides the normal type set in onMapReady,
            // so every relocation resets the mode.
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }

    /**
     * The single path for moving to a new spot. The map always updates through setupMap, but the
     * panorama follows only once it is ready; if the location moves before
     * onStreetViewPanoramaReady, that callback picks up mLatLng when it arrives.
     */
    private void updateUI(LatLng latlng) {
        setupMap(latlng);
        if (mStreetViewPanorama != null) {
            mStreetViewPanorama.setPosition(latlng);
            tvSub.setText(latlng.latitude + "," + latlng.longitude);
        }
    }

    /**
     * A null place is ignored and leaves mLatLng unchanged.
     */
    public void PlaceLocation(LatLng place) {

        isFromFull = false;
        if (place != null) {
            mLatLng = place;
            updateUI(place);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. A cancelled picker or missing data leaves the
        // location as it was, and any failure reading the place is swallowed.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    LatLng latLng = PlacePicker.getPlace(context, data).getLatLng();
                    PlaceLocation(latLng);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before Init, which looks up the views and fragments it contains.
        setContentView(R.layout.activity_street_view_menu);

        tvCoordinate = (TextView) findViewById(R.id.tv_coordinate);

        Init();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map, installs a tap handler that relocates both views, then shows mLatLng.
        // setupMap ignores a null location.
        if (googleMap != null)
            try {
                this.mMap = googleMap;
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng place) {
                        if (place != null) {
                            mLatLng = place;
                            updateUI(place);
                        }
                    }
                });
                setupMap(mLatLng);
            } catch (Exception e) {
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }

        // Returns true for every item, so no selection ever reaches the superclass.
        return true;
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        try {
            // Positions the new panorama at the current location before storing it, so updateUI
            // only drives it once this setup is done.
            panorama.setPosition(mLatLng);
            panorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
                @Override
                public void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
                    // A null location or position means no panorama exists near the requested
                    // point, which is reported with a short toast.
                    if (location == null || location.position == null) {
                        try {
                            Toast.makeText(context.getApplicationContext(), "Not Available at this Location", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }
                }
            });
            mStreetViewPanorama = panorama;
        } catch (Exception e) {
        }
    }

}
