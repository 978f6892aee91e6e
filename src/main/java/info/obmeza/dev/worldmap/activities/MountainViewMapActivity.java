/*
 * Shows a single mountain on a Google map. onCreate reads its latitude, longitude, name and
 * coordinate label from the launching intent's extras, then asks the map fragment for its map
 * asynchronously. When onMapReady delivers the map, setUpMap places one marker with its info
 * window open and zooms the camera to it. The options menu opens a dialog for switching the map
 * type, which only works once onMapReady has set mMap. The home button closes the screen.
 */
package info.obmeza.dev.worldmap.activities;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import info.obmeza.dev.worldmap.R;

public class MountainViewMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private double latitude;
    private double longtitude;
    private String mountainName;
    private String coordinates;
    private GoogleMap mMap;
    private Toolbar mToolbar;
    /**
     * Runs only from onMapReady with a non-null map, using the latitude, longtitude, name and
     * coordinates that onCreate stored.
     */
    private void setUpMap() {
        LatLng loc = new LatLng(latitude,longtitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(loc);
        markerOptions.title(mountainName).snippet("Coodinates: " + coordinates);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
        markerOptions.alpha(0.8f);
        markerOptions.zIndex(10.0f);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        // Centres the camera at once, then the later animateCamera zooms to level 4 on the same
        // point, so the view ends on the marker after a smooth zoom.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
        // Calling showInfoWindow on the returned marker opens its title and snippet straight away,
        // without waiting for a tap.
        mMap.addMarker(markerOptions).showInfoWindow();
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 4.0f));
    }

    private void setUpMapIfNeeded() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady on this activity. findFragmentById only finds
        // the fragment because onCreate calls this method after setContentView.
        mapFragment.getMapAsync(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mountain_view_map);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try{
                // Both coordinates arrive as strings. If one is missing or is not a number,
                // parsing throws, the catch ends the block, and the assignments after the failing
                // line are skipped.
                latitude = Double.parseDouble(extras.getString("LATITUDE"));
                longtitude = Double.parseDouble(extras.getString("LONGTITUDE"));
                mountainName = extras.getString("MOUNTAIN");
                coordinates = extras.getString("COORDINATES");
            }catch (Exception ex){

            }
        }
        // The layout must be set before this point, because both the map fragment and the toolbar
        // are looked up by id.
        setUpMapIfNeeded();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a name, the action bar keeps its default title.
        if(mountainName!=null){
            getSupportActionBar().setTitle(mountainName);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_type_map, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if(mMap!=null){
            setUpMap();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings_map:
                // mMap is set only in onMapReady. Until then the item is consumed but no dialog
                // appears, as in ViewMapActivity.
                if (mMap == null)
                    return true;
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.custom_dialog_type, null);
                final  AlertDialog dialog = new AlertDialog.Builder(this)
                        .setView(dialogLayout)
                        .create();
                // This is requested before show, since window features must be set before the
                // dialog installs its content.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                // Makes the dialog at least 90% of the visible display width. For a frame 1080 px
                // wide, 1080 × 0.9 = 972 px.
                dialogLayout.setMinimumWidth((int)(displayRectangle.width() * 0.9f));
                TextView tvNormal = (TextView) dialogLayout.findViewById(R.id.tv_normal);
                TextView tvHybrid = (TextView) dialogLayout.findViewById(R.id.tv_hydrid);
                TextView tvSatellite = (TextView) dialogLayout.findViewById(R.id.tv_satelite);
                TextView tvTerrain = (TextView) dialogLayout.findViewById(R.id.tv_terrain);
                TextView tvCancel = (TextView) dialogLayout.findViewById(R.id.tv_cancel);
                tvNormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each map-type option changes the map in place and then closes the
                        // dialog. Cancel only closes it.
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        dialog.dismiss();
                    }
                });
                tvHybrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        dialog.dismiss();
                    }
                });
                tvSatellite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        dialog.dismiss();
                    }
                });
                tvTerrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        dialog.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Returning true marks the menu item as handled, so the default handling does not
                // also run.
                dialog.show();
                return true;
            case android.R.id.home:
                finish();
                return true;

        }
        // Items not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
