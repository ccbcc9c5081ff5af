/*
 * Static factories that wire location sources into LocationFilter. They supply the geoid model and
 * speed policy the filter consults, the EventBus, a fused-location callback and a framework
 * LocationListener that both forward each fix to LocationFilter.filter, and a MotionDetector that
 * reads the boot-time clock.
 */
package com.cylezo.mygpslocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.SystemClock;

import app.injection.EventBusIndex;

import com.google.android.gms.location.LocationResult;

import geoid.Egm96;

import com.google.android.gms.location.LocationCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class LocationModule {
    public static LocationFilter.GeoidModel provideGeoidModel() {
        // A method reference, so each fix's delta is looked up through Egm96 when the filter calls
        // it, not when this runs.
        return Egm96::getDelta;
    }

    public static EventBus provideEventBus() {
        // Builds a new bus on every call instead of returning EventBus.getDefault(), so publishers
        // and subscribers reach each other only if they share this one instance.
        return EventBus.builder()
                .addIndex(new EventBusIndex())
                .build();
    }

    public static LocationCallback createResultCallback(LocationFilter filter) {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Only the newest location in a batched result is filtered; earlier entries in the
                // same result are dropped.
                filter.filter(result.getLastLocation());
            }
        };
    }

    public static LocationListener createLocationListener(LocationFilter filter) {
        return new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                filter.filter(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override public void onProviderEnabled(String provider) {}
            @Override public void onProviderDisabled(String provider) {}
        };
    }

    public static LocationFilter.SpeedPolicy provideSpeedPolicy(MotionDetector detector) {
        return detector::hasRecentMotion;
    }

    public static MotionDetector createMotionDetector(Context context) {
        // elapsedRealtimeNanos is monotonic since boot and keeps counting through deep sleep, so
        // wall-clock changes do not shift motion timing.
        return new MotionDetector(context, SystemClock::elapsedRealtimeNanos);
    }

}
