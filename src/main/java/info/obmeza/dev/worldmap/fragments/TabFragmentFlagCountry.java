/*
 * Lists the flags of all countries with a search box. The bundled database is prepared, every
 * country is loaded into FlagAdapter, and each edit of the search box filters the adapter and
 * redraws it. A tap opens DetailsCountryActivity with the chosen Country as a serializable extra.
 * The countries field and the adapter share one list object, which is why tap positions index the
 * filtered rows.
 */
package info.obmeza.dev.worldmap.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.activities.DetailsCountryActivity;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.adapters.FlagAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.Country;

import java.util.ArrayList;

/**
 * Flags of all countries with a search box. A tap opens the country's detail screen.
 */
public class TabFragmentFlagCountry extends Fragment {
    private RecyclerView recyclerFlag;
    private EditText etSearchCountry;
    private FlagAdapter adapter;
    /**
     * This is the same list object as the adapter's, so filtering by the adapter changes it too.
     */
    private ArrayList<Country> countries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flag_country, container, false);
        recyclerFlag = (RecyclerView) view.findViewById(R.id.recycler_flag);
        etSearchCountry = (EditText) view.findViewById(R.id.et_search_country);

        DatabaseAdapter dbAdapter = new DatabaseAdapter(getActivity());
        // This tab is created at start-up, so the bundled database is copied here before any
        // list screen reads it.
        dbAdapter.createDatabase();
        countries = dbAdapter.getListCountry();
        adapter = new FlagAdapter(getActivity(), countries);

        recyclerFlag.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerFlag.setHasFixedSize(true);
        recyclerFlag.setAdapter(adapter);
        // Taps are handled only by onClick. Long presses reach onLongClick and are ignored.
        recyclerFlag.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerFlag.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerFlag, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // countries is the list the adapter filters in place, so the position matches it.
                Intent intent = new Intent(getActivity(), DetailsCountryActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen must read the Country under this same key. Country must be
                // Serializable, since putSerializable takes one.
                bundle.putSerializable("EXTRA_KEY_COUNTRY", countries.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        etSearchCountry.addTextChangedListener(new TextWatcher() {
            // Only the finished text matters, so the two earlier callbacks are empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // FlagAdapter.filter changes the list but does not redraw it.
                adapter.filter(s.toString());
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
