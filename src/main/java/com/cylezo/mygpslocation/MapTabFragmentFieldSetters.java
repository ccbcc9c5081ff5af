/*
 * Static setters that write MapTabFragment's eventBus, preferences and formatter fields as given.
 * setFormatter takes Object and casts it, so a wrong type fails with ClassCastException when set.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

public abstract class MapTabFragmentFieldSetters {
    public static void setEventBus(MapTabFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setPreferences(MapTabFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setFormatter(MapTabFragment instance,
            Object formatter) {
        instance.formatter = (CoordinateFormatter) formatter;
    }
}
