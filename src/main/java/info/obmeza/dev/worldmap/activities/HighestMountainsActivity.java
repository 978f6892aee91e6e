/*
 * Loads a list of mountains through DatabaseAdapter, shows them in a divided RecyclerView, and
 * opens a detail screen for the tapped row. Before opening it, the click handler writes a
 * reference link (for the first ten positions) and a 1-based rank onto the tapped Mountain, then
 * passes that object as a Serializable extra. A separate row in the layout opens an external list
 * page. onCreate inflates the layout and then runs initView, which assumes the views already
 * exist.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.adapters.HighestMountainAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.Mountain;

import java.util.ArrayList;

/**
 * The mountains list is shared between the adapter and the click handler, so changes made in
 * onClick stay on the same objects the adapter displays.
 */
public class HighestMountainsActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerHighest;
    private ArrayList<Mountain> mountains;
    private HighestMountainAdapter adapter;
    private LinearLayout llLink;
    /**
     * Kept as a field but used only during initView to fetch the mountain list.
     */
    private DatabaseAdapter dbAdapter;

    /**
     * The toolbar is made the action bar before getSupportActionBar() is used below, which keeps
     * that call from returning null.
     */
    public void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        llLink = (LinearLayout) findViewById(R.id.ll_link);
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://en.wikipedia.org/wiki/List_of_highest_mountains"));
                startActivity(intent);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mountains = new ArrayList<>();
        recyclerHighest = (RecyclerView) findViewById(R.id.recycler_highest);
        dbAdapter = new DatabaseAdapter(this);
        // The list comes from the database in whatever order getMountains returns it; the click
        // handler treats that order as the ranking.
        mountains = dbAdapter.getMountains();
        adapter = new HighestMountainAdapter(HighestMountainsActivity.this, mountains);
        recyclerHighest.setHasFixedSize(true);
        recyclerHighest.setLayoutManager(new LinearLayoutManager(this));
        recyclerHighest.setAdapter(adapter);
        recyclerHighest.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        recyclerHighest.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerHighest, new ClickListener() {
            // The Mountain is taken from the list by adapter position, so the list and the adapter
            // must hold the same items in the same order.
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), DetailHighestMountainActivity.class);
                Bundle bundle = new Bundle();
                Mountain mountain = mountains.get(position);

                // Only positions 0 to 9 get a link; for position 10 or beyond no case matches and
                // the object keeps whatever link it already had.
                switch (position) {
                    case 0:
                        mountain.setLink("https://en.wikipedia.org/wiki/Mount_Everest");
                        break;
                    case 1:
                        mountain.setLink("https://en.wikipedia.org/wiki/K2");
                        break;
                    case 2:
                        mountain.setLink("https://en.wikipedia.org/wiki/Kangchenjunga");
                        break;
                    case 3:
                        mountain.setLink("https://en.wikipedia.org/wiki/Lhotse");
                        break;
                    case 4:
                        mountain.setLink("https://en.wikipedia.org/wiki/Makalu");
                        break;
                    case 5:
                        mountain.setLink("https://en.wikipedia.org/wiki/Cho_Oyu");
                        break;
                    case 6:
                        mountain.setLink("https://en.wikipedia.org/wiki/Dhaulagiri");
                        break;
                    case 7:
                        mountain.setLink("https://en.wikipedia.org/wiki/Manaslu");
                        break;
                    case 8:
                        mountain.setLink("https://en.wikipedia.org/wiki/Nanga_Parbat");
                        break;
                    case 9:
                        mountain.setLink("https://en.wikipedia.org/wiki/Annapurna_Massif");
                        break;
                }
                // Rank is derived from position, not stored data: tapping the first row (position
                // 0) gives rank 1, and position 9 gives rank 10.
                mountain.setRank(position + 1);
                // Stored under the key string exactly as spelled, so any code reading this extra
                // has to use the same spelling.
                bundle.putSerializable("KEY_HIGHTEST", mountain);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Long presses are reported but deliberately ignored here.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highest_mountains);
        initView();
    }

    /**
     * Unlike the other screens, home returns true at once and skips the superclass; other items go
     * to the superclass only.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
