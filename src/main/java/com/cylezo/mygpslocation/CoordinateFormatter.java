/*
 * Turns raw location values into display text. Each format method rereads the coordinate-format
 * and unit preferences through updateUnits, which stores the chosen mode, factors and unit labels
 * in fields that the method then reads. Latitude and longitude go through formatCoordinate, which
 * builds on Location.convert. Distance, altitude and speed are multiplied by factors chosen from
 * the preferences. Building an instance also opens the geoid delta raw resource and hands it to
 * the static Egm96.load.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;

import androidx.core.util.ObjectsCompat;

import com.cylezo.mygpslocation.pro.R;

import geoid.Egm96;

import java.util.Objects;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

class CoordinateFormatter {
    /**
     * The patterns drop trailing zeros: "0" keeps no decimals, "0.#" at most one and "0.###" at
     * most three, so 2.50 with "0.#" gives "2.5" and 2.0 gives "2".
     */
    private final DecimalFormat integerFormat = new DecimalFormat("0");
    private final DecimalFormat oneDecimalFormat = new DecimalFormat("0.#");
    private final DecimalFormat threeDecimalFormat = new DecimalFormat("0.###");

    private final Resources resources;
    private final SharedPreferences preferences;

    /**
     * Holds one of the Location.FORMAT_* constants; updateUnits rewrites it on every call.
     */
    private int formatMode;
    private double distanceFactor;
    private double altitudeFactor;
    /**
     * Multiplies metres per second into the chosen speed unit; it stays 0.0, and speedUnit stays
     * null, until pref_speed_unit matches one of the three cases.
     */
    private double speedFactor;
    private String altitudeUnit;
    private String distanceUnit;
    private String speedUnit;

    CoordinateFormatter(Resources resources, SharedPreferences preferences) {
        this.resources = resources;
        this.preferences = preferences;

        InputStream egmDeltaFile = resources.openRawResource(R.raw.egm96_delta);

        Egm96.load(egmDeltaFile);
    }

    /**
     * Example in minutes mode: -33.5 converts to "-33:30", the last part is rounded to "30", the
     * colon becomes "° " and the minus sign is stripped, giving "33° 30′" followed by suffixes[1].
     */
    private String formatCoordinate(double value, CharSequence[] suffixes) {
        updateUnits();

        String text = Location.convert(value, formatMode);

        // Only the last component (minutes, or seconds in seconds mode) is rounded; degrees mode
        // keeps Location.convert's decimal text unchanged.
        if (formatMode != Location.FORMAT_DEGREES) {
            // reformat the last component (minutes or seconds)
            int lastColonIndex = text.lastIndexOf(':');
            String lastComponent = text.substring(lastColonIndex + 1);

            try {
                NumberFormat format = NumberFormat.getInstance();

                // NumberFormat.getInstance parses with the default locale. On a ParseException the
                // component is left as Location.convert produced it.
                double lastValue = format.parse(lastComponent).doubleValue();
                String rounded = (formatMode == Location.FORMAT_MINUTES)
                        ? threeDecimalFormat.format(lastValue)
                        : oneDecimalFormat.format(lastValue);
                text = text.substring(0, lastColonIndex + 1) + rounded;
            } catch (ParseException ignored) {}
        }

        // The first colon becomes a degree sign and a space, and any colon after it becomes a
        // prime and a space, so "12:30:15.5" turns into "12° 30′ 15.5".
        text = text.replaceFirst(":", "\u00b0 ").replace(":", "\u2032 ");

        // In minutes or seconds mode the sign is removed and a hemisphere suffix takes its place:
        // suffixes[0] when the value is 0.0 or more, and suffixes[1] otherwise. Degrees mode
        // returns the signed text with no suffix.
        return (formatMode != Location.FORMAT_DEGREES)
                ? (text.replace("-", "") + ((formatMode == Location.FORMAT_MINUTES)
                    ? "\u2032" : "\u2033") +
                    ((value >= 0.0) ? suffixes[0] : suffixes[1])) : text;
    }

    private void updateUnits() {
        // Any stored value other than "min" or "sec", including a missing one, selects decimal
        // degrees.
        switch (preferences.getString("pref_coord_format", "")) {
            case "min":
                formatMode = Location.FORMAT_MINUTES;
                break;
            case "sec":
                formatMode = Location.FORMAT_SECONDS;
                break;
            default:
                formatMode = Location.FORMAT_DEGREES;
        }

        String lengthUnit = preferences.getString("pref_length_unit", "");
        String speedUnit = preferences.getString("pref_speed_unit", "");

        // Throws NullPointerException if the stored speed preference is null, before the switch
        // statements read it.
        Objects.requireNonNull(speedUnit);

        // Any length unit other than "met", including a missing one, takes the imperial branch.
        if (ObjectsCompat.equals(lengthUnit, "met")) {
            distanceUnit = resources.getString(R.string.unit_km);
            distanceFactor = 1E-3;
            altitudeUnit = resources.getString(R.string.unit_m);
            altitudeFactor = 1.0;

            String[] metricUnits = resources.getStringArray(
                    R.array.pref_speed_unit_met_entries);

            // A speed value that matches none of the cases leaves speedUnit and speedFactor as the
            // previous call set them.
            switch (speedUnit) {
                case "coarse":
                    this.speedUnit = metricUnits[2];
                    // Worked example: 10 m/s becomes 19.4 here, and 36 with the 3.6 factor of the
                    // "medium" case.
                    speedFactor = 1.9438444924406046;
                    break;
                case "medium":
                    this.speedUnit = metricUnits[1];
                    speedFactor = 3.6;
                    break;
                case "fine":
                    this.speedUnit = metricUnits[0];
                    speedFactor = 1.0;
                    break;
            }

        }
        else {
            distanceUnit = resources.getString(R.string.unit_mi);
            // Worked example: 1609.344 m × 0.000621371… gives about 1.0.
            distanceFactor = 0.0006213711922373339;
            altitudeUnit = resources.getString(R.string.unit_ft);
            // Worked example: 100 m × 3.2808… gives about 328.
            altitudeFactor = 3.280839895013123;

            String[] imperialUnits = resources.getStringArray(
                    R.array.pref_speed_unit_imp_entries);

            switch (speedUnit) {
                case "coarse":
                    this.speedUnit = imperialUnits[2];
                    speedFactor = 1.9438444924406046;
                    break;
                case "medium":
                    this.speedUnit = imperialUnits[1];
                    speedFactor = 2.236936292054402;
                    break;
                case "fine":
                    this.speedUnit = imperialUnits[0];
                    speedFactor = 3.280839895013123;
                    break;
            }
        }
    }

    /**
     * Refreshes the units first, so the factor matches the current length preference.
     */
    double convertAltitude(double altitude) {
        updateUnits();
        return altitudeFactor * altitude;
    }

    /**
     * Reads no preferences and applies no conversion; 90.0 becomes "90 °".
     */
    String formatBearing(double bearing) {
        return oneDecimalFormat.format(bearing) + " \u00b0";
    }

    String formatDistance(double distance) {
        updateUnits();

        double converted = distance * distanceFactor;
        // The switch between formats depends on the converted value: in metric, 1500 m becomes
        // "1.5" and 25000 m becomes "25".
        NumberFormat format = (converted < 10.0)
                ? oneDecimalFormat : integerFormat;

        return format.format(converted) + " " + distanceUnit;
    }

    String formatLatitude(double latitude) {
        CharSequence[] suffixes = resources.getTextArray(
                R.array.latitude_north_south_suffixes);

        return formatCoordinate(latitude, suffixes);
    }

    String formatLocationLatitude(Location location) {
        return formatLatitude(location.getLatitude());
    }

    String formatAltitude(double altitude) {
        // Java evaluates convertAltitude before it reads altitudeUnit, so the label comes from the
        // same updateUnits call as the factor.
        return integerFormat.format(convertAltitude(altitude)) + " " + altitudeUnit;
    }

    String formatLongitude(double longitude) {
        CharSequence[] suffixes = resources.getTextArray(
                R.array.longitude_east_west_suffixes);

        return formatCoordinate(longitude, suffixes);
    }

    String formatLocationLongitude(Location location) {
        return formatLongitude(location.getLongitude());
    }

    /**
     * Always shows at most one decimal, so 0.0 prints as "0".
     */
    String formatSpeed(double metersPerSecond) {
        updateUnits();

        double converted = metersPerSecond * speedFactor;
        NumberFormat format = oneDecimalFormat;

        return format.format(converted) + " " + speedUnit;
    }

    String formatUtm(double latitude, double longitude) {
        // The interval is half-open: -80.0 is converted, while 84.0 and anything beyond either
        // bound return the out_of_utm_range text.
        if (latitude >= -80.0 && latitude < 84.0) {
            return UtmConverter.formatCoordinates(latitude, longitude);
        }
        else {
            return resources.getString(R.string.out_of_utm_range);
        }
    }

    String formatLocationUtm(Location location) {
        return formatUtm(location.getLatitude(), location.getLongitude());
    }

}
