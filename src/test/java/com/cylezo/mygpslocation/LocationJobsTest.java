/*
 * Drives MainActivity through the location permission, the GPS and sensor listeners, the overview
 * cards and the toolbar menu. AppDriver starts the activity and feeds fixes, and the helpers read
 * the results back. card reads a card's value from the overview fragment, menuItem reads a toolbar
 * menu item, and gpsListeners counts the listeners registered on the shadow LocationManager.
 */
package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cylezo.mygpslocation.pro.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    /**
     * ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so f0 is the
     * overview tab; each card is a view whose TextView with id content holds the value.
     */
    private static String card(MainActivity activity, int id) {
        OverviewFragment overview = (OverviewFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        return ((TextView) overview.getView().findViewById(id).findViewById(R.id.content)).getText().toString();
    }

    private static MenuItem menuItem(MainActivity activity, int id) {
        // Idling first lets a pending menu invalidation run, so visibility reflects the latest
        // fix.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static int gpsListeners(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return shadowOf(manager).getLocationUpdateListeners().size();
    }

    @Test
    public void withoutPermissionItAsksAndStartsUpdatesOnceGranted() {
        // An accelerometer is added so the motion detector has a sensor to listen to; the listener
        // checks below depend on it.
        SensorManager sensors =
                (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<MainActivity> controller = AppDriver.start(false);
        MainActivity activity = controller.get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission the activity asks with request code 0 and registers no GPS
        // listener.
        assertEquals(0, request.requestCode);
        assertEquals(0, gpsListeners(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered by hand after granting the permission in the shadow, standing in
        // for the answer to the permission dialog.
        activity.onRequestPermissionsResult(0, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, gpsListeners(activity));
        assertTrue(shadowOf(sensors).hasListener(activity.motionDetector));

        // Pausing and stopping must remove both the GPS listener and the sensor listener.
        controller.pause().stop();
        assertEquals(0, gpsListeners(activity));
        assertFalse(shadowOf(sensors).hasListener(activity.motionDetector));
    }

    @Test
    public void fixesReachTheOverviewThroughTheFilter() {
        MainActivity activity = AppDriver.start(true).get();

        // Munich: the EGM96 geoid lies 45.6 m above the ellipsoid there.
        AppDriver.feed(activity, AppDriver.fix(48.137154, 11.576124, 566.0, 10f, 90f));
        assertEquals("48.13715", card(activity, R.id.latitude));
        assertEquals("11.57612", card(activity, R.id.longitude));
        // 566 m above the ellipsoid minus the geoid height gives about 520.4 m, shown rounded; 10
        // m/s times 3.6 is 36 km/h; the accuracy is the 4 m that AppDriver.fix sets.
        assertEquals("520 m", card(activity, R.id.altitude));
        assertEquals("36 km/h", card(activity, R.id.speed));
        assertEquals("90 °", card(activity, R.id.bearing));
        assertEquals("4 m", card(activity, R.id.accuracy));

        // Walking pace with no motion sensed: standing still, with no bearing.
        AppDriver.feed(activity, AppDriver.fix(48.137154, 11.576124, 566.0, 1f, 90f));
        // The 1 m/s fix is under the slow limit and no motion is sensed, so the speed is zeroed
        // and the bearing dropped.
        assertEquals("0 km/h", card(activity, R.id.speed));
        assertEquals("No data", card(activity, R.id.bearing));

        // After 30 seconds without a new fix, the last accuracy stays but is marked as waiting.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("4 m - waiting for signal", card(activity, R.id.accuracy));
    }

    @Test
    public void theMenuCopiesAndSharesTheCurrentLocationOnceAFixHasArrived() {
        MainActivity activity = AppDriver.start(true).get();
        // Before any fix the copy item is hidden.
        assertFalse(menuItem(activity, R.id.menu_item_copy).isVisible());

        AppDriver.feed(activity, AppDriver.fix(48.137154, 11.576124, 566.0, 10f, 90f));
        assertTrue(menuItem(activity, R.id.menu_item_copy).isVisible());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts latitude and longitude, five decimals each, joined by a comma.
        assertEquals("48.13715,11.57612", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_share));
        // Share starts a chooser that wraps the actual send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Latitude: 48.13715\nLongitude: 11.57612\n"));
    }
}
