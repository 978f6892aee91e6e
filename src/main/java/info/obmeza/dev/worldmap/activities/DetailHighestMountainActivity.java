/*
 * Shows the details of one Mountain passed in the launching Intent and lets the user open it on a
 * map. onCreate sets the layout and calls initView, which binds the views, reads the Mountain from
 * the extras, fills every field and gives the rank a circular badge in a random color. The
 * view-map button and onClick share the mountain field: when no extras arrived, it stays null and
 * the button does nothing.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Mountain;

import java.util.Random;

public class DetailHighestMountainActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private TextView tvRank;
    private TextView tvName;
    private TextView tvFirstAscent;
    private Button btnViewMap;
    private TextView tvRange;
    private TextView tvLatitude;
    private TextView tvLongtitude;
    private TextView tvGPSCoordinates;
    private TextView tvParentMountain;
    private TextView tvHeight;
    private TextView tvLink;
    private Mountain mountain;

    public void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tvLink = (TextView) findViewById(R.id.tv_link);
        setSupportActionBar(mToolbar);
        // This must follow setSupportActionBar, which makes the toolbar the action bar returned
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvRank = (TextView) findViewById(R.id.tv_rank);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFirstAscent = (TextView) findViewById(R.id.tv_first_ascents);

        tvRange = (TextView) findViewById(R.id.tv_range);
        tvLatitude = (TextView) findViewById(R.id.tv_latitude);
        tvLongtitude = (TextView) findViewById(R.id.tv_longtitude);
        tvParentMountain = (TextView) findViewById(R.id.tv_parent_mountain);
        tvGPSCoordinates = (TextView) findViewById(R.id.tv_gps_coordinates);
        tvHeight = (TextView) findViewById(R.id.tv_height);
        btnViewMap = (Button) findViewById(R.id.btn_view_map);
        btnViewMap.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The Mountain is read as a Serializable under KEY_HIGHTEST, spelled exactly as
            // written, so the launching screen must use that same key.
            mountain = (Mountain) bundle.getSerializable("KEY_HIGHTEST");
            tvLink.setText(mountain.getLink());
            getSupportActionBar().setTitle(mountain.getName());
            String[] colorArray = getResources().getStringArray(R.array.colors);
            // A color string is picked at random from the colors array, so the badge can differ
            // each time the screen opens. An empty array makes nextInt throw, and Color.parseColor
            // throws IllegalArgumentException on an entry it cannot parse.
            String colorString = colorArray[new Random().nextInt(colorArray.length)];
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(Color.parseColor(colorString));
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                tvRank.setBackgroundDrawable(gd);
            } else {
                tvRank.setBackground(gd);
            }
            // Appending an empty string hands setText a CharSequence to display, rather than an
            // int, which setText(int) would take as a string resource id.
            tvRank.setText(mountain.getRank() + "");
            // The height gets a metre suffix, so 8848 is shown as 8848m.
            tvHeight.setText(mountain.getHeight() + "m");
            tvLatitude.setText(mountain.getLatitude() + "");
            tvLongtitude.setText(mountain.getLongtitude() + "");
            tvGPSCoordinates.setText(mountain.getGpsCoordinates());
            tvRange.setText(mountain.getRange());
            tvFirstAscent.setText(mountain.getFirstAscent());
            tvName.setText(mountain.getName());
            tvParentMountain.setText(mountain.getParentMountain());
        }
    }

    @Override
    public void onClick(View v) {
        // The null check covers a launch without extras, when mountain was never set.
        if (v == btnViewMap && mountain != null) {
            Intent intent = new Intent(this, MountainViewMapActivity.class);
            // Latitude, longitude, name and coordinates travel as separate extras.
            // MountainViewMapActivity must read the same key names, including the spelling
            // LONGTITUDE.
            intent.putExtra("LATITUDE", mountain.getLatitude());
            intent.putExtra("LONGTITUDE", mountain.getLongtitude());
            intent.putExtra("MOUNTAIN", mountain.getName());
            intent.putExtra("COORDINATES", mountain.getGpsCoordinates());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_highest_mountain);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes this screen, and the superclass result is still returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
