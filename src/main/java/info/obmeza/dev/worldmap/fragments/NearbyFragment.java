/*
 * Shows a fixed list of eight kinds of place, each with an icon. A tap builds a geo URI that
 * searches for that kind by name and hands it to whatever app handles it. If no app can take it, a
 * short toast appears in place of a crash. The list is rebuilt on each view creation and shared
 * with the adapter, so tap positions index it directly.
 */
package info.obmeza.dev.worldmap.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.NearbyAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.Nearby;

import java.util.ArrayList;

/**
 * Kinds of nearby places. A tap opens the device's map search for that kind.
 */
public class NearbyFragment extends Fragment {
    private RecyclerView recyclerNearby;
    /**
     * This is the same list the adapter shows, so a tapped position is a valid index here.
     */
    private ArrayList<Nearby> nearbies;

    /**
     * The order here is the order on screen, and each name is also the search text sent to the map
     * app.
     */
    private ArrayList<Nearby> getNearbies() {
        ArrayList<Nearby> list = new ArrayList<>();
        list.add(new Nearby("Restaurants", R.drawable.ic_nearby_restaurant));
        list.add(new Nearby("Cafes", R.drawable.ic_nearby_cafe));
        list.add(new Nearby("Hotels", R.drawable.ic_nearby_hotel));
        list.add(new Nearby("ATMs", R.drawable.ic_nearby_atm));
        list.add(new Nearby("Hospitals", R.drawable.ic_nearby_hospital));
        list.add(new Nearby("Gas stations", R.drawable.ic_nearby_gas_station));
        list.add(new Nearby("Pharmacies", R.drawable.ic_nearby_pharmacy));
        list.add(new Nearby("Bus stations", R.drawable.ic_nearby_bus_station));
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        recyclerNearby = (RecyclerView) view.findViewById(R.id.recycler_nearby);
        nearbies = getNearbies();
        recyclerNearby.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list never changes after this point, so the RecyclerView's size does not depend on
        // its contents.
        recyclerNearby.setHasFixedSize(true);
        recyclerNearby.setAdapter(new NearbyAdapter(getActivity(), nearbies));
        recyclerNearby.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Only taps matter. Long presses reach onLongClick and are ignored.
        recyclerNearby.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerNearby, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // geo:0,0 with a query searches around the user's current position.
                Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(nearbies.get(position).getName()));
                // For example, "Gas stations" is encoded as "Gas%20stations", giving
                // geo:0,0?q=Gas%20stations. If no installed app handles the view intent,
                // startActivity throws ActivityNotFoundException, which is caught here.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }
}
