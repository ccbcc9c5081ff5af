/*
 * Feeds ViewPager2 three pages: OverviewFragment, MapTabFragment and LocationFragment at positions
 * 0 to 2. A fresh fragment is built each time the pager asks for one.
 */
package com.cylezo.mygpslocation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class MainPagerAdapter
        extends FragmentStateAdapter {

    MainPagerAdapter(final FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(final int position) {
        switch (position) {
            case 0:
            // Any position outside 0 to 2 also yields an OverviewFragment rather than failing.
            default:
                return new OverviewFragment();
            case 1:
                return new MapTabFragment();
            case 2:
                return new LocationFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
