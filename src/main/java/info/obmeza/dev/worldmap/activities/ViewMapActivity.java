/*
 * Shows one country on a map: its marker, location, largest city, time zone, flag and name in the
 * toolbar, plus a banner ad. onCreate reads the Country from the launching intent and then calls
 * initView. initView fills the text views and requests the map asynchronously; when the map
 * arrives, onMapReady stores it in mMap and setUpMap places the marker. The options menu lets the
 * user switch the map type, the street view row opens StreetViewActivity at the country's
 * coordinates, and a collapse button hides or shows the top panel. On a launch where the stored
 * "IS_RATE" flag is still false, a rating dialog is shown that can send feedback by e-mail or open
 * the store page.
 */
package info.obmeza.dev.worldmap.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hsalf.smilerating.SmileRating;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Country;

import java.io.IOException;
import java.io.InputStream;

public class ViewMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Loaded in initView. Its pause, resume and destroy calls follow the activity's own lifecycle
     * methods below.
     */
    private AdView mAdBottomView;
    private TextView tvTimeZone, tvBigCity, tvLocation;
    private LinearLayout llStreetView, llTop, llColapse;
    private ImageView imgFlag, imgCollapse;
    private Country country;
    private GoogleMap mMap;
    private Typeface typeface;
    /**
     * False while the top panel is shown and true while it is collapsed; it starts false, so the
     * first tap collapses.
     */
    private boolean isClick;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);
        // dataPref and editor must be set before RatingUs runs, because the dialog's listeners
        // write the "IS_RATE" flag through editor.
        dataPref = getSharedPreferences("RATE_5STARS", Context.MODE_PRIVATE);
        editor = dataPref.edit();
        // The dialog shows on each creation of this screen until something sets "IS_RATE" to true;
        // the "remind" button leaves it false.
        if (!dataPref.getBoolean("IS_RATE", false)){
            RatingUs(this);
        }
        llStreetView = (LinearLayout) findViewById(R.id.ll_street_view);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
           Intent intent = getIntent();
        if (intent!=null){
            try {
                // Any failure here, such as missing extras or the wrong type, is caught and
                // skipped. In that case country keeps its earlier value and the listener below is
                // not attached.
                country = (Country) intent.getExtras().getSerializable("EXTRA_KEY_COUNTRY");
                // country is read when the row is tapped, not now, and its coordinates go to
                // StreetViewActivity under the "LATITUDE" and "LONGITUDE" keys.
                llStreetView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ViewMapActivity.this, StreetViewActivity.class);
                        intent.putExtra("LATITUDE", country.getLatitube());
                        intent.putExtra("LONGITUDE", country.getLongtube());
                        startActivity(intent);
                    }
                });
            } catch (Exception ex){

            }
        }
        // initView reads country straight away, so it has to run after the extras have been read
        // above.
        initView();
    }

    /**
     * Builds the visible screen from country. It loads the banner ad, fills the three text lines
     * and the flag, sets the toolbar title, starts the map request and wires the collapse toggle.
     */
    private void initView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdBottomView = (AdView) findViewById(R.id.adBottomView);
        mAdBottomView.loadAd(adRequest);
        tvBigCity = (TextView) findViewById(R.id.tv_big_city);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvTimeZone = (TextView) findViewById(R.id.tv_time_zone);
        // Coordinates are shown as "latitude,longitude" straight from the Country getters, with no
        // formatting.
        tvLocation.setText("Location: " + country.getLatitube() + "," + country.getLongtube());
        tvBigCity.setText("Big City: " + country.getBig_city());
        tvTimeZone.setText("TimeZone: " + country.getTimeZoom());
        tvLocation.setTypeface(typeface);
        tvTimeZone.setTypeface(typeface);
        tvBigCity.setTypeface(typeface);
        imgFlag = (ImageView) findViewById(R.id.img_flag);
        // Only asks for the map here; mMap stays null until onMapReady is called back later, so
        // nothing in initView may use mMap.
        setUpMapIfNeeded();
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(country.getName());
        // The flag file name from country is resolved under the "images/" folder of the app
        // assets.
        imgFlag.setImageBitmap(getBitmapFromAsset("images/" + country.getFlag()));
        imgCollapse = (ImageView) findViewById(R.id.img_collapse);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        llColapse = (LinearLayout) findViewById(R.id.ll_collapse);
        imgCollapse.setImageResource(R.drawable.ic_action_collapse);
        // Starting state matches the expanded panel: collapse icon on the right with right
        // padding. The else branch of the click listener restores exactly these values.
        llColapse.setGravity(Gravity.RIGHT);
        // setPadding takes raw pixels, so these 8 and 16 are not scaled for screen density.
        llColapse.setPadding(0, 8, 16, 8);
        imgCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation;
                // Toggle on isClick. Collapsing hides llTop, centres the arrow and uses
                // slide_down; expanding shows llTop again, puts the arrow back on the right and
                // uses slide_up.
                if (!isClick) {
                    isClick = true;
                    llTop.setVisibility(View.GONE);
                    imgCollapse.setImageResource(R.drawable.ic_action_collapse_down);
                    llColapse.setGravity(Gravity.CENTER);
                    llColapse.setPadding(0, 8, 0, 8);
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                } else {
                    isClick = false;
                    llTop.setVisibility(View.VISIBLE);
                    llColapse.setGravity(Gravity.RIGHT);
                    imgCollapse.setImageResource(R.drawable.ic_action_collapse);
                    llColapse.setPadding(0, 8, 16, 8);
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                }
                // The same Animation instance is started on both views, so the panel and the
                // toggle bar move together.
                llTop.startAnimation(animation);
                llColapse.startAnimation(animation);
            }
        });
    }

    /**
     * Runs only from onMapReady, after mMap has been assigned, so the UI settings and marker calls
     * below have a map to act on.
     */
    private void setUpMap() {
        LatLng latLng = new LatLng(country.getLatitube(), country.getLongtube());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title(country.getName()).snippet("Capital: " + country.getCapital());
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
        // Marker drawn slightly transparent and with a high z-index, so it sits above other
        // markers it overlaps.
        options.alpha(0.8f);
        options.zIndex(10.0f);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        // Jumps to the country first, then animates to zoom level 4 around the same point, so the
        // animation only changes zoom and not position.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // Opening the info window right away shows the country name and capital without a tap on
        // the marker.
        mMap.addMarker(options).showInfoWindow();
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4f));
    }

    /**
     * Opens the named asset, decodes it to a Bitmap and closes the stream. If the open fails, the
     * stack trace is printed and decoding goes ahead with a null stream.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            // The null check covers the case where open threw and is was never assigned.
            if (is != null) is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Registers this activity as the callback; onMapReady receives the map once it is ready.
     */
    private void setUpMapIfNeeded() {
        // Obtain the map asynchronously from the SupportMapFragment.
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_type_map, menu);
        // Adds the map type action from menu_type_map to the toolbar.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Three cases: the up arrow finishes the activity, the map type item opens the chooser
        // dialog, and any other item goes to the superclass.
        if (id != android.R.id.home) {
            if (id == R.id.action_settings_map) {
                View view = getLayoutInflater().inflate(R.layout.custom_dialog_type, null);
                final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
                // Requesting no title must happen before the dialog is shown, or the window
                // feature cannot be changed.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                // Makes the dialog view at least 90% of the visible window width. For example, a
                // 1080 px wide frame gives 1080 × 0.9 = 972 px.
                view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                TextView tvNormalView = (TextView) view.findViewById(R.id.tv_normal);
                TextView tvHybridView = (TextView) view.findViewById(R.id.tv_hydrid);
                TextView tvSateliteView = (TextView) view.findViewById(R.id.tv_satelite);
                TextView tvTerrainView = (TextView) view.findViewById(R.id.tv_terrain);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

                // Before onMapReady has run there is no map to change, so no dialog is shown; the
                // item still counts as handled.
                if (mMap != null) {
                    tvNormalView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each choice sets the map type and closes the dialog. Cancel only
                            // closes it.
                            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            dialog.dismiss();
                        }
                    });
                    tvHybridView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            dialog.dismiss();
                        }
                    });
                    tvSateliteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            dialog.dismiss();
                        }
                    });

                    tvTerrainView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            dialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        // Reached only for android.R.id.home.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks in these three methods cover an activity that did not get as far as
        // loading the ad in initView.
        if (mAdBottomView != null) {
            mAdBottomView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdBottomView != null) {
            mAdBottomView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdBottomView != null) {
            mAdBottomView.resume();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called on the main thread once the fragment's map is ready. From here on mMap is
        // non-null and the map type dialog can open.
        this.mMap = googleMap;
        setUpMap();
    }

    /**
     * Preference file "RATE_5STARS", which holds the boolean "IS_RATE" that decides whether the
     * rating dialog is shown.
     */
    SharedPreferences dataPref;
    /**
     * Shared by the dialog listeners in RatingUs. commit writes synchronously, so the flag is
     * stored before the listener returns.
     */
    SharedPreferences.Editor editor;

    /**
     * Builds and shows the rating dialog with a SmileRating control and two buttons. Any action
     * that should stop the dialog for good also sets "IS_RATE" to true.
     */
    private void RatingUs(final Context context) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.dialog_enjoying_rate, null);
        SmileRating smileRating = (SmileRating) dialogView.findViewById(R.id.smile_rating);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
            @Override
            public void onSmileySelected(int smiley, boolean reselected) {
                Uri uri = null;
                // 0-2: send feedback by e-mail, 3-4: open the store page
                switch (smiley) {
                    // Cases 0, 1 and 2 each build the same e-mail intent with a fixed recipient,
                    // the feedback subject, and a body holding the app name and version text. A
                    // chooser is shown, and a toast appears if no app can handle it.
                    case 0:
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("message/rfc822");
                        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@worldmap.example"});
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.send_feedback));
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n"
                                + getString(R.string.version) + "3.4.6\n\n");

                        try {
                            startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        Intent intent3 = new Intent(android.content.Intent.ACTION_SEND);
                        intent3.setType("message/rfc822");
                        intent3.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@worldmap.example"});
                        intent3.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.send_feedback));
                        intent3.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n"
                                + getString(R.string.version) + "3.4.6\n\n");

                        try {
                            startActivity(Intent.createChooser(intent3, getString(R.string.send_email)));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                        intent2.setType("message/rfc822");
                        intent2.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@worldmap.example"});
                        intent2.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.send_feedback));
                        intent2.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n"
                                + getString(R.string.version) + "3.4.6\n\n");

                        try {
                            startActivity(Intent.createChooser(intent2, getString(R.string.send_email)));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        // Tries the store app's market URI first; if no app handles it, the catch
                        // opens the same package's store web page instead.
                        uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // No history keeps the store screen out of the back stack. Multiple task
                        // and new document open it as a separate task, apart from this app's own
                        // task.
                        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            startActivity(gotoMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;
                    case 4:
                        uri = Uri.parse("market://details?id=" + getPackageName());
                        gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            startActivity(gotoMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;
                    default:
                        // An index outside 0 to 4 returns early, so the dialog stays open and the
                        // flag is not set.
                        return;
                }
                // Reached after any of cases 0 to 4: the dialog closes and "IS_RATE" is stored as
                // true, so it is not shown on later launches.
                alertDialog.dismiss();
                editor.putBoolean("IS_RATE", true);
                editor.commit();
            }
        });
        TextView btnAskLater = (TextView) dialogView.findViewById(R.id.btn_ask);
        // This button also stores "IS_RATE" as true, so after this tap the dialog does not come
        // back.
        btnAskLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                editor.putBoolean("IS_RATE", true);
                editor.commit();
            }
        });
        TextView btnReMind = (TextView) dialogView.findViewById(R.id.btn_remid);
        // Only closes the dialog without touching the flag, so it shows again the next time this
        // activity is created.
        btnReMind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
