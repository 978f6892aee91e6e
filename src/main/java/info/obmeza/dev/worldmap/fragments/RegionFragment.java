/*
 * One page of countries of a single region type, read from the local database and shown through
 * RegionAdapter with dividers. The type travels in the fragment's arguments, set by newInstance,
 * so it is still there when the system recreates the fragment.
 */
package info.obmeza.dev.worldmap.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.adapters.RegionAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;

/**
 * One region page of RegionActivity: the countries whose type_country is the given type.
 */
public class RegionFragment extends Fragment {
    /**
     * Key of the region type inside the arguments bundle.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Use this rather than the constructor. The system recreates fragments through the empty
     * constructor and restores only their arguments.
     */
    public static RegionFragment newInstance(int type) {
        RegionFragment fragment = new RegionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region_page, container, false);
        RecyclerView recyclerRegion = (RecyclerView) view.findViewById(R.id.recycler_region);
        DatabaseAdapter dbAdapter = new DatabaseAdapter(getActivity());
        recyclerRegion.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerRegion.setHasFixedSize(true);
        // getArguments() is set only when the fragment was built by newInstance. The list is read
        // from the database each time the view is created.
        recyclerRegion.setAdapter(new RegionAdapter(getActivity(), dbAdapter.getListTypeCountry(getArguments().getInt(ARG_TYPE))));
        recyclerRegion.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        return view;
    }
}
