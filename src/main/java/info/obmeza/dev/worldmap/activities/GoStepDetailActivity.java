/*
 * Shows the steps of a route in a scrolling list under a toolbar whose up arrow closes the screen.
 * In onCreate the steps are read once from the "STEPS" extra, or replaced by an empty list, and
 * given to StepsAdapter, which fills a vertical RecyclerView with dividers between rows.
 */
package info.obmeza.dev.worldmap.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.StepsAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.Step;

import java.util.ArrayList;

/**
 * Lists the steps of a route, passed in the extras under "STEPS".
 */
public class GoStepDetailActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    /**
     * This is the same list object the adapter is given, not a copy.
     */
    private ArrayList<Step> steps;
    private StepsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_step_detail);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow's tap arrives in onOptionsItemSelected with the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Steps");

        Bundle extras = getIntent().getExtras();
        // A missing extras bundle and a missing key both fall back to an empty list, so the
        // adapter never gets null. The cast is unchecked, so the sender must put an ArrayList of
        // Step under this key.
        if (extras != null && extras.getSerializable("STEPS") != null) {
            steps = (ArrayList<Step>) extras.getSerializable("STEPS");
        } else {
            steps = new ArrayList<>();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The list is filled once here, so a change in its contents is not expected to change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StepsAdapter(this, steps);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, by closing this screen. Any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
