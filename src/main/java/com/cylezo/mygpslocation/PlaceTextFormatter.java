/*
 * Turns coordinates and Location fixes into display and share text. The layout is chosen from the
 * pref_coord_format preference on every call, so a changed setting applies to the next string
 * without rebuilding the object. Latitude, longitude, UTM, altitude and accuracy text come from
 * the wrapped CoordinateFormatter, labels come from Resources, and numbers formatted here use
 * Locale.US.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;

import androidx.core.util.ObjectsCompat;

import com.cylezo.mygpslocation.pro.R;

import java.util.Locale;

class PlaceTextFormatter {

    private final SharedPreferences preferences;
    private final CoordinateFormatter formatter;
    private final Resources resources;

    public PlaceTextFormatter(
            final SharedPreferences preferences, final CoordinateFormatter formatter,
            final Resources resources) {
        this.preferences = preferences;
        this.formatter = formatter;
        this.resources = resources;
    }

    public String formatCoordinates(final double latitude, final double longitude) {
        final String coordinateString;
        // deg gives plain decimals to five places with a dot separator, because of Locale.US:
        // 48.1234567 and 11.5 become 48.12346,11.50000.
        if (ObjectsCompat.equals(preferences.getString("pref_coord_format", ""), "deg")) {
            coordinateString = String.format(Locale.US, "%.5f,%.5f",
                    latitude, longitude);
        } else if (ObjectsCompat.equals(preferences.getString("pref_coord_format", ""), "utm")) {
            coordinateString = formatter.formatUtm(latitude, longitude);
        } else {
            coordinateString = formatter.formatLatitude(latitude) + ' '
                    + formatter.formatLongitude(longitude);
        }
        return coordinateString;
    }

    public String formatLocationCoordinates(final Location location) {
        return formatCoordinates(location.getLatitude(), location.getLongitude());
    }

    public String formatLocationDetails(final Location location) {
        // No-data text stands in for altitude or accuracy the fix lacks. Accuracy goes through
        // formatAltitude as well.
        final String unknownString = resources.getString(R.string.no_data);
        final String altitudeString = location.hasAltitude() ?
                formatter.formatAltitude(location.getAltitude()) : unknownString;
        final String accuracyString = location.hasAccuracy() ?
                formatter.formatAltitude(location.getAccuracy()) : unknownString;
        final String positionCopy;
        // Outside UTM mode the text has four labelled lines: latitude, longitude, altitude and
        // accuracy. In UTM mode one UTM line replaces the first two.
        if (!ObjectsCompat.equals(preferences.getString("pref_coord_format", ""), "utm")) {
            // The trailing map link always takes the raw decimal degrees to five places, whatever
            // the display format.
            positionCopy = String.format(
                    Locale.US, "%s: %s\n%s: %s\n%s: %s\n%s: %s\n\nhttp://maps.google.com/?q=%.5f,%.5f\n",
                    resources.getString(R.string.latitude), formatter.formatLocationLatitude(location),
                    resources.getString(R.string.longitude), formatter.formatLocationLongitude(location),
                    resources.getString(R.string.altitude), altitudeString,
                    resources.getString(R.string.accuracy), accuracyString,
                    location.getLatitude(), location.getLongitude());
        } else {
            positionCopy = String.format(
                    Locale.US, "%s: %s\n%s: %s\n%s: %s\n\nhttp://maps.google.com/?q=%.5f,%.5f\n",
                    resources.getString(R.string.utm),
                    formatter.formatLocationUtm(location),
                    resources.getString(R.string.altitude), altitudeString,
                    resources.getString(R.string.accuracy), accuracyString,
                    location.getLatitude(), location.getLongitude());
        }
        return positionCopy;
    }

    public String formatShareText(final String currentLocation,
            final double latitude, final double longitude) {
        // Share text starts with the caller's currentLocation string and a blank line. Then come
        // either latitude and longitude lines or one UTM line, then the same decimal map link. The
        // check is negated, so only utm picks the shorter form.
        return !ObjectsCompat.equals(preferences.getString("pref_coord_format", ""), "utm") ?
                String.format(
                        Locale.US, "%s\n\n%s: %s\n%s: %s\n\nhttp://maps.google.com/?q=%.5f,%.5f\n",
                        currentLocation,
                        resources.getString(R.string.latitude),
                        formatter.formatLatitude(latitude),
                        resources.getString(R.string.longitude),
                        formatter.formatLongitude(longitude),
                        latitude, longitude) :
                String.format(
                        Locale.US, "%s\n\n%s: %s\n\nhttp://maps.google.com/?q=%.5f,%.5f\n",
                        currentLocation,
                        resources.getString(R.string.utm),
                        formatter.formatUtm(latitude, longitude),
                        latitude, longitude);
    }
}
