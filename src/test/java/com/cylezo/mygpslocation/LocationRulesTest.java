package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.preference.PreferenceManager;

import com.cylezo.mygpslocation.pro.R;

import geoid.Egm96;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    /**
     * commit writes synchronously, so the formatter built next reads the new values; each call
     * sets all three keys.
     */
    private CoordinateFormatter formatter(String coordinates, String length, String speed) {
        preferences.edit().putString("pref_coord_format", coordinates).putString("pref_length_unit", length)
                .putString("pref_speed_unit", speed).commit();
        return new CoordinateFormatter(context.getResources(), preferences);
    }

    @Test
    public void utmOfKnownPoints() {
        // Against an independent Krueger-series conversion, to the metre.
        assertEquals("31N 166021 0000000", UtmConverter.formatCoordinates(0, 0));
        // Munich at 11.58° E lies in zone 32 (6° to 12° E) and band U; the point 0,0 lies west of
        // zone 31's central meridian at 3° E, so its easting is under 500000.
        assertEquals("32U 691650 5334754", UtmConverter.formatCoordinates(48.137154, 11.576124));
        assertEquals("56H 334369 6250948", UtmConverter.formatCoordinates(-33.8688, 151.2093));
        assertEquals("18T 583959 4507351", UtmConverter.formatCoordinates(40.7128, -74.0060));
    }

    @Test
    public void coordinatesInDegreesMinutesAndSeconds() {
        assertEquals("48.13715", formatter("deg", "met", "medium").formatLatitude(48.137154));
        // 0.137154 × 60 = 8.229 minutes; -74.006 gives 0.006 × 60 = 0.36′ W; -33.8688 gives
        // 52.128′, and 0.128 × 60 = 7.68″ rounds to 7.7″ S.
        assertEquals("48° 8.229′ N", formatter("min", "met", "medium").formatLatitude(48.137154));
        assertEquals("74° 0.36′ W", formatter("min", "met", "medium").formatLongitude(-74.006));
        assertEquals("33° 52′ 7.7″ S", formatter("sec", "met", "medium").formatLatitude(-33.8688));
        // UTM ends at 84° N, so latitude 84.0 is reported as out of range.
        assertEquals("Out of UTM range", formatter("utm", "met", "medium").formatUtm(84.0, 10.0));
    }

    @Test
    public void metricUnits() {
        CoordinateFormatter formatter = formatter("deg", "met", "fine");
        // For 10 m/s, fine keeps m/s, medium gives 10 × 3.6 = 36 km/h, and coarse gives 10 /
        // 0.5144 ≈ 19.4 kn.
        assertEquals("10 m/s", formatter.formatSpeed(10));
        assertEquals("36 km/h", formatter("deg", "met", "medium").formatSpeed(10));
        assertEquals("19.4 kn", formatter("deg", "met", "coarse").formatSpeed(10));
        assertEquals("101 m", formatter.formatAltitude(101.3));
        // 2500 m shows as 2.5 km with one decimal, and 25000 m as 25 km without one.
        assertEquals("2.5 km", formatter.formatDistance(2500));
        assertEquals("25 km", formatter.formatDistance(25000));
    }

    @Test
    public void imperialUnits() {
        CoordinateFormatter formatter = formatter("deg", "imp", "fine");
        // 10 / 0.3048 ≈ 32.8 ft/s and 10 × 2.237 ≈ 22.4 mph; 100 m ≈ 328 ft; 2500 m / 1609.344 ≈
        // 1.55, shown as 1.6 mi.
        assertEquals("32.8 ft/s", formatter.formatSpeed(10));
        assertEquals("22.4 mph", formatter("deg", "imp", "medium").formatSpeed(10));
        assertEquals("328 ft", formatter.formatAltitude(100));
        assertEquals("1.6 mi", formatter.formatDistance(2500));
    }

    /**
     * Latitude and longitude stay 0, which the geoid lambdas below ignore.
     */
    private static Location fix(float speed) {
        Location fix = new Location("gps");
        fix.setAltitude(100.0);
        fix.setSpeed(speed);
        fix.setBearing(45f);
        return fix;
    }

    @Test
    public void theFilterLowersTheAltitudeByTheGeoidAndPostsTheFixSticky() {
        EventBus bus = new EventBus();
        // The first lambda gives the geoid height at any point and the second reports motion; 100
        // m minus 30 m gives 70 m, and the same object is posted as the sticky Location.
        LocationFilter filter = new LocationFilter((latitude, longitude) -> 30.0, () -> true, bus);
        Location fix = fix(10f);
        filter.filter(fix);
        assertEquals(70.0, fix.getAltitude(), 1e-9);
        assertSame(fix, bus.getStickyEvent(Location.class));

        Location noAltitude = new Location("gps");
        // A fix with no altitude must stay without one rather than gain -30 m.
        filter.filter(noAltitude);
        assertFalse(noAltitude.hasAltitude());
    }

    @Test
    public void theFilterStopsSlowFixesWithoutMotion() {
        LocationFilter still = new LocationFilter((latitude, longitude) -> 0.0, () -> false, new EventBus());
        Location slow = fix(1.1f);
        // With no motion, 1.1 m/s is cut to zero and loses its bearing while 1.2 m/s passes, so
        // the limit lies between them; with motion reported, even 1.1 m/s is kept.
        still.filter(slow);
        assertEquals(0f, slow.getSpeed(), 0f);
        assertFalse(slow.hasBearing());

        Location fast = fix(1.2f);
        still.filter(fast);
        assertEquals(1.2f, fast.getSpeed(), 0f);
        assertTrue(fast.hasBearing());

        Location moving = fix(1.1f);
        new LocationFilter((latitude, longitude) -> 0.0, () -> true, new EventBus()).filter(moving);
        assertEquals(1.1f, moving.getSpeed(), 0f);
    }

    @Test
    public void motionCountsForThreeSeconds() {
        // The detector reads its time in nanoseconds from this array, so the test moves the clock
        // by hand.
        long[] now = {0};
        MotionDetector detector = new MotionDetector(context, () -> now[0]);
        assertFalse(detector.hasRecentMotion());

        // With no gravity estimate yet, the first sample counts as motion at time 0; it still
        // counts at exactly 3 s and no longer at 3.001 s.
        detector.filterAcceleration(0f, 0f, 9.8f);
        now[0] = 3_000_000_000L;
        assertTrue(detector.hasRecentMotion());
        now[0] = 3_001_000_000L;
        assertFalse(detector.hasRecentMotion());

        // Once the gravity estimate has settled, lying still records nothing.
        for (int i = 0; i < 100; i++) {
            detector.filterAcceleration(0f, 0f, 9.8f);
        }
        // The 100 samples ran at 3.001 s and would have expired by 7 s anyway, so only the five
        // samples at 7 s show whether still readings are recorded.
        now[0] = 7_000_000_000L;
        for (int i = 0; i < 5; i++) {
            detector.filterAcceleration(0f, 0f, 9.8f);
        }
        assertFalse(detector.hasRecentMotion());
    }

    @Test
    public void egm96GeoidHeights() {
        // The grid is loaded from the raw resource into Egm96 before any lookup.
        Egm96.load(context.getResources().openRawResource(R.raw.egm96_delta));
        // Values at grid points are matched to half a centimetre; the point between grid points
        // below is allowed 0.2 m.
        assertEquals(17.16, Egm96.getDelta(0, 0), 0.005);
        assertEquals(84.23, Egm96.getDelta(-8, 147), 0.005);
        assertEquals(-29.53, Egm96.getDelta(-90, 0), 0.005);
        // Between grid points the one-degree grid stays within centimetres of the 15' one.
        assertEquals(45.53, Egm96.getDelta(48.137154, 11.576124), 0.2);
        // West of Greenwich the grid wraps around.
        assertEquals(Egm96.getDelta(0, 359.5), Egm96.getDelta(0, -0.5), 1e-9);
    }
}
