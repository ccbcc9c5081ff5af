package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Every get() builds a new CoordinateFormatter2 from what the three fields' get() return at that
 * moment. Nothing is cached.
 */
public final class CoordinateFormatterFactory implements c3.a_2 {

    private final c3.a_2 preferences;

    private final c3.a_2 formatter;

    private final c3.a_2 resources;

    public CoordinateFormatterFactory(final c3.a_2 preferences,
            final c3.a_2 formatter,
            final c3.a_2 resources) {
        this.preferences = preferences;
        this.formatter = formatter;
        this.resources = resources;
    }

    public static CoordinateFormatterFactory create(final c3.a_2 preferences,
            final c3.a_2 formatter,
            final c3.a_2 resources) {
        return new CoordinateFormatterFactory(preferences, formatter, resources);
    }

    public static CoordinateFormatter2 newInstance(final SharedPreferences preferences,
            final Object formatter, final Resources resources) {
        // formatter is cast to CoordinateFormatter. A wrong type throws ClassCastException here.
        return new CoordinateFormatter2(preferences, (CoordinateFormatter) formatter, resources);
    }

    @Override
    public CoordinateFormatter2 get() {
        return newInstance((SharedPreferences) preferences.get(), formatter.get(),
                (Resources) resources.get());
    }
}
