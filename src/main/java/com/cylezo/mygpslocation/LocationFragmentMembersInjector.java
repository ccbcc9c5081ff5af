/*
 * Static setters that fill LocationFragment's package-private dependency fields. Two of them take
 * Object and cast, so a wrong type fails with ClassCastException at injection time. The fields
 * they set are the ones the fragment reads in onViewCreated and onResume, so all four must run
 * before those callbacks.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

public abstract class LocationFragmentMembersInjector {
    public static void injectEventBus(LocationFragment instance,
                                      EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectPlaceTextFormatter(LocationFragment instance,
                                                Object placeTextFormatter) {
        instance.placeTextFormatter = (PlaceTextFormatter) placeTextFormatter;
    }

    public static void injectPreferences(LocationFragment instance,
                                         SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectCoordinateFormatter(LocationFragment instance,
                                                 Object coordinateFormatter) {
        instance.coordinateFormatter = (CoordinateFormatter) coordinateFormatter;
    }
}
