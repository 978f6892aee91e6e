/*
 * Lists countries read from a local database in a RecyclerView, narrows the list through the
 * adapter as the user types in a search box, and opens a detail screen for a tapped row. onCreate
 * sets the layout and then calls initView, which finds the views, loads the data and installs the
 * listeners. Each edit to the search box is lowercased and passed through a small AsyncTask, so
 * that CountryAdapter.filter runs on the main thread.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.CountryAdapter;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.Country;

import java.util.ArrayList;
import java.util.Locale;

public class CountryActivity extends AppCompatActivity {

    private RecyclerView recyclerCountry;
    private EditText etSearchCountry;
    private RecyclerView.LayoutManager layoutManager;
    private CountryAdapter adapter;
    private DatabaseAdapter dbAdapter;
    private ArrayList<Country> countries;
    private ArrayList<Country> searchCountries;
    private boolean doubleBackToExitPressedOnce;

    public void initView() {
        recyclerCountry = (RecyclerView) findViewById(R.id.recycler_country);
        etSearchCountry = (EditText) findViewById(R.id.et_search_country);
        etSearchCountry.addTextChangedListener(new AddTextChange());
        layoutManager = new LinearLayoutManager(this);
        searchCountries = new ArrayList<>();

        recyclerCountry.setLayoutManager(layoutManager);
        recyclerCountry.setHasFixedSize(true);

        dbAdapter = new DatabaseAdapter(this);
        dbAdapter.createDatabase();
        // This list is passed to CountryAdapter and is also indexed by the click handler below.
        countries = dbAdapter.getListCountry();

        adapter = new CountryAdapter(this, countries);

        recyclerCountry.setItemAnimator(new DefaultItemAnimator());
        recyclerCountry.setAdapter(adapter);
        recyclerCountry.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerCountry.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerCountry, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(CountryActivity.this, DetailsCountryActivity.class);
                // The tapped position is looked up in countries, so position 3 gives the fourth
                // country as loaded. The Country goes into a Bundle as a Serializable under
                // EXTRA_KEY_COUNTRY, the key DetailsCountryActivity has to read.
                Country country = countries.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_KEY_COUNTRY", country);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        // initView needs the content view set first, because every findViewById in it searches
        // this layout.
        initView();
    }

    private class MyAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // The query is returned unchanged, so the only job of this task is to carry the text
            // to onPostExecute.
            return params[0];
        }

        /**
         * The filter redraws the list, so it runs here on the main thread.
         */
        @Override
        protected void onPostExecute(String text) {
            super.onPostExecute(text);
            adapter.filter(text);
        }
    }

    private class AddTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lowercasing with the device locale gives the filter a uniform query: typing Viet
            // sends viet. Every edit starts a new task, including one that clears the box, which
            // sends an empty query.
            new MyAsyncTask().execute(s.toString().toLowerCase(Locale.getDefault()));
        }
    }

}
