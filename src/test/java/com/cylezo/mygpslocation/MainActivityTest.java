/*
 * Checks the screen MainActivity shows right after start: the action bar with its title, the
 * drawer's menu, the three tabs in order, and the overview tab selected, resumed and showing its
 * latitude card.
 */
package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsToolbarDrawerAndTheThreeTabsWithOverviewFirst() {
        MainActivity activity = AppDriver.start(true).get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals("GPS Location", toolbar.getTitle().toString());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // The drawer holds four items, among them the export, backup and restore items that
        // BackupJobsTest picks.
        assertEquals(4, drawer.getMenu().size());

        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Overview", tabs.getTabAt(0).getText().toString());
        assertEquals("Map", tabs.getTabAt(1).getText().toString());
        assertEquals("Places", tabs.getTabAt(2).getText().toString());

        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Tag f0 is the pager adapter's tag for item 0.
        OverviewFragment overview = (OverviewFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(overview.isResumed());
        assertTrue(overview.getView().findViewById(R.id.latitude).isShown());
    }
}
