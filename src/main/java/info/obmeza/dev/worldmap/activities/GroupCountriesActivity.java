/*
 * Shows a four-row menu (Region, EU, ASEAN, APEC) and opens the matching activity when a row is
 * tapped. getData builds the rows from a string array, initView binds them to a RecyclerView
 * through NavigationOthersAdapter and registers a touch listener, and the click handler maps the
 * tapped position to an activity class. Positions in the switch must stay in step with the order
 * of the titles in getData.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.NavigationOthersAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.NavDrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu screen whose rows are fixed at build time; nothing here changes the list after initView.
 */
public class GroupCountriesActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private NavigationOthersAdapter adapter;
    /**
     * Package-private, unlike the other fields; it holds the same list the adapter shows.
     */
    List<NavDrawerItem> data;
    /**
     * Static and side-effect free, so it can be called without an activity; each call returns a
     * fresh list whose item order is the row order, and only the title is set on each item.
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> dataList = new ArrayList<>();
        String[] listItems = {"Region", "EU", "ASEAN", "APEC"};
        for (int i = 0; i < listItems.length; i++) {
            NavDrawerItem item = new NavDrawerItem();
            //Title
            item.setTitle(listItems[i]);
            dataList.add(item);
        }
        return dataList;
    }

    /**
     * Expects setContentView to have run, since both the toolbar and the RecyclerView are looked
     * up in the inflated layout.
     */
    public void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        data = getData();
        adapter = new NavigationOthersAdapter(GroupCountriesActivity.this, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        //addOnItemTouchListener for supporting clicklistener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
            // Position is the adapter index of the tapped row, so 0 is "Region" and 3 is "APEC";
            // reordering listItems without updating these cases would open the wrong screen.
            @Override
            public void onClick(View view, int position) {
                Intent intent = null;
                // Any position outside 0 to 3 matches no case, so the tap is ignored and intent
                // stays null without being used.
                switch (position) {
                    case 0:
                        intent = new Intent(GroupCountriesActivity.this, RegionActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(GroupCountriesActivity.this, EUActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(GroupCountriesActivity.this, AseanActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(GroupCountriesActivity.this, ApecActivity.class);
                        startActivity(intent);
                        break;
                }
            }
            // Long presses are reported by RecyclerTouchListener but deliberately do nothing on
            // this screen.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_countries);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home finishes the activity and also falls through to the superclass; every other item is
        // handled only by the superclass.
        return super.onOptionsItemSelected(item);
    }
}
