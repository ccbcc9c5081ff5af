/*
 * Static setters that write MainTabsFragment's package-visible eventBus and pageChangeCallback
 * fields as given, with no null checks. The fragment reads both after its own injection call.
 */
package com.cylezo.mygpslocation;

import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

public abstract class MainTabsFragmentFieldSetters {
    public static void setEventBus(MainTabsFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setPageChangeCallback(MainTabsFragment instance,
            ViewPager2.OnPageChangeCallback pageChangeCallback) {
        instance.pageChangeCallback = pageChangeCallback;
    }
}
