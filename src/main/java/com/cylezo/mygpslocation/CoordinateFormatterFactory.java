/*
 * Supplies PlaceTextFormatter instances through the javax.inject Provider interface. The three
 * constructor providers are stored as given. get() pulls a SharedPreferences, a formatter object
 * and Resources from them and hands them to newInstance, which casts the formatter and calls the
 * PlaceTextFormatter constructor.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Every get() builds a new PlaceTextFormatter from what the three fields' get() return at that
 * moment. Nothing is cached.
 */
public final class CoordinateFormatterFactory implements Provider {

    private final Provider preferences;

    private final Provider formatter;

    private final Provider resources;

    public CoordinateFormatterFactory(final Provider preferences,
            final Provider formatter,
            final Provider resources) {
        this.preferences = preferences;
        this.formatter = formatter;
        this.resources = resources;
    }

    public static CoordinateFormatterFactory create(final Provider preferences,
            final Provider formatter,
            final Provider resources) {
        return new CoordinateFormatterFactory(preferences, formatter, resources);
    }

    public static PlaceTextFormatter newInstance(final SharedPreferences preferences,
            final Object formatter, final Resources resources) {
        // The formatter arrives as Object, so a value that is not a CoordinateFormatter fails here
        // with ClassCastException.
        return new PlaceTextFormatter(preferences, (CoordinateFormatter) formatter, resources);
    }

    @Override
    public PlaceTextFormatter get() {
        return newInstance((SharedPreferences) preferences.get(), formatter.get(),
                (Resources) resources.get());
    }
}
