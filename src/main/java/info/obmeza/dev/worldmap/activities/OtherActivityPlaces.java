/*
 * Shows a menu of seven themed lists and opens the matching activity when a row is tapped. getData
 * builds one NavDrawerItem per title, and initView binds those items to a RecyclerView through
 * NavigationOthersAdapter. A RecyclerTouchListener turns each tap into a row position, which the
 * switch in onClick maps to an activity. The titles array and the switch cases pair up by index,
 * so the two must be changed together.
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

public class OtherActivityPlaces extends AppCompatActivity {

    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private NavigationOthersAdapter adapter;
    List<NavDrawerItem> data;
    /**
     * This method is static and uses no activity state, so it can be called without an instance.
     * Each call returns a new list whose items carry only a title, in the order of the titles
     * array.
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<>();
        // preparing list items
        String[] titles = {
                "Richest Countries 2016",
                "Smallest Area Countries",
                "Least Populated Countries",
                "Largest Beaches",
                "Largest Deserts",
                "Hottest Countries",
                "Wonders"
        };
        for (int i = 0; i < titles.length; i++) {
            NavDrawerItem item = new NavDrawerItem();
            item.setTitle(titles[i]);
            data.add(item);
        }
        return data;
    }
    public void initView(){
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        // The adapter shows the rows in list order, so row position i holds titles[i].
        data = getData();
        adapter = new NavigationOthersAdapter(this,data);
        // Declares that adapter changes will not resize the RecyclerView. That holds here, because
        // the seven items never change after creation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The touch listener needs the RecyclerView itself so it can find which row lies under a
        // tap and report that row's position.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,recyclerView,new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent;
                // Position is the row index. For example, a tap on the fifth row gives 4, the
                // index of "Largest Deserts", and opens DesertActivity. Positions outside 0 to 6
                // match no case and do nothing.
                switch (position){
                    case 0:
                        intent = new Intent(OtherActivityPlaces.this,RichestCountriesActivivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(OtherActivityPlaces.this,SmallestCountriesActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(OtherActivityPlaces.this,SmallestPopulationActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(OtherActivityPlaces.this,LargestBeachesActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(OtherActivityPlaces.this,DesertActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(OtherActivityPlaces.this,HotestCountriesActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(OtherActivityPlaces.this,WondersActivity.class);
                        startActivity(intent);
                        break;
                }
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_places);
        // initView looks views up by id, so it must follow setContentView.
        initView();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in initView closes this screen. The item is still passed to the
        // default handler, and that handler's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
