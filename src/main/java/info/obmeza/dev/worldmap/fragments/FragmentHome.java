/*
 * Inflates the home page and starts CountryActivity, with no extras, when the all-countries button
 * is tapped.
 */
package info.obmeza.dev.worldmap.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.activities.CountryActivity;

/**
 * Home page: opens the searchable list of all countries.
 */
public class FragmentHome extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Button btnAllCountries = (Button) view.findViewById(R.id.btn_all_countries);
        btnAllCountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attached activity is the context for the intent, and the new screen goes on
                // top of the current task.
                startActivity(new Intent(getActivity(), CountryActivity.class));
            }
        });
        return view;
    }
}
