package info.obmeza.dev.worldmap.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The five region pages of RegionActivity. Page i shows region type i + 1, named as FlagAdapter
 * names the types.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"Asia", "Europe", "America", "Africa", "Oceania"};

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return RegionFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
