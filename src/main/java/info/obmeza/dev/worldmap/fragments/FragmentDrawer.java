/*
 * Fragment holding the navigation drawer's list. It builds eight fixed titles, shows them through
 * NavigationOthersAdapter with dividers, and turns each tap, via RecyclerTouchListener, into a
 * call to the host's listener followed by closing the drawer. The host activity must call setUp,
 * which supplies the DrawerLayout and the container view that onClick closes, so setUp has to run
 * before the user can tap a row. setUp also links the drawer to the toolbar's navigation button
 * and keeps its icon in step with the drawer.
 */
package info.obmeza.dev.worldmap.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.NavigationOthersAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.NavDrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation drawer listing the main screens. A tap reports its position to the listener and
 * closes the drawer.
 */
public class FragmentDrawer extends Fragment {
    private RecyclerView recyclerView;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    /**
     * Optional. When it is null, a tap still closes the drawer but nothing is reported.
     */
    private FragmentDrawerListener drawerListener;

    /**
     * Implemented by the host. The position is the index of the tapped title in getData.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * The order matches MainActivity.displayView: position i opens the screen for titles[i].
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<>();
        // Positions follow array order, so inserting or removing a title shifts the position of
        // every title after it.
        String[] titles = {
                "Top population",
                "Longest rivers",
                "Highest mountains",
                "Rainiest places",
                "Largest seas",
                "Largest area",
                "Group of countries",
                "Other places"
        };
        for (int i = 0; i < titles.length; i++) {
            NavDrawerItem item = new NavDrawerItem();
            item.setTitle(titles[i]);
            data.add(item);
        }
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getData builds a new list on each call. The titles are fixed, so nothing here changes
        // them later.
        recyclerView.setAdapter(new NavigationOthersAdapter(getActivity(), getData()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Only a tap is acted on. A long press reaches onLongClick, which does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (drawerListener != null) {
                    drawerListener.onDrawerItemSelected(view, position);
                }
                // Depends on setUp having set mDrawerLayout and containerView.
                mDrawerLayout.closeDrawer(containerView);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return layout;
    }

    /**
     * Ties the drawer to the toolbar's navigation button. fragmentId is the id of this fragment
     * in the activity layout, the view the drawer opens and closes.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Looks the id up in the activity's view tree, so the activity's layout must already be
        // set and this fragment attached.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // app_name is used as both the open and the close description of the toggle.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // As a drawer listener, the toggle animates its icon while the drawer slides.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // The toggle icon is synced once the layout has run.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }
}
