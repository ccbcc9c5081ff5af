/*
 * Static setters that write OverviewFragment's eventBus, preferences and formatter fields as
 * given. setFormatter takes Object and casts it, so a wrong type fails with ClassCastException at
 * that call.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

public abstract class OverviewFragmentFieldSetters {
    public static void setEventBus(OverviewFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setPreferences(OverviewFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setFormatter(OverviewFragment instance,
            Object formatter) {
        instance.formatter = (CoordinateFormatter) formatter;
    }
}
