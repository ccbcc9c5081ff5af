package com.cylezo.mygpslocation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import app.places.PlaceRepository;

import com.cylezo.mygpslocation.db.PlaceDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity as a user would and feeds it GPS fixes. */
public final class AppDriver {
    private AppDriver() {
    }

    /** A started MainActivity on a fresh database, with or without the location permission. */
    public static ActivityController<MainActivity> start(boolean permitted) {
        forgetDatabase();
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Each test has its own files, so the database and repository that a process keeps are dropped. */
    public static void forgetDatabase() {
        try {
            for (Field field : new Field[] {PlaceDatabase.class.getDeclaredField("instance"),
                    PlaceRepository.class.getDeclaredField("sInstance")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Location fix(double latitude, double longitude, double altitude, float speed, float bearing) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(altitude);
        fix.setSpeed(speed);
        fix.setBearing(bearing);
        fix.setAccuracy(4f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** Hands the fix to the GPS provider, a second after the last one. */
    public static void feed(Context context, Location fix) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds; the database works on threads of its own. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
