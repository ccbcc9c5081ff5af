package com.cylezo.mygpslocation;

/**
 * LocationFragment calls injectLocationFragment from onCreate. Each target's fields stay unset until its
 * method has run.
 */
interface ViewComponentInjector {
    void injectMainTabsFragment(MainTabsFragment fragment);
    void injectMainActivity(MainActivity activity);
    void injectLocationFragment(LocationFragment fragment);
    void injectOverviewFragment(OverviewFragment fragment);
    void injectMapTabFragment(MapTabFragment fragment);
}
