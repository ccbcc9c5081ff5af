/*
 * Static setters that each write one package-visible MainActivity field, so code outside the
 * activity can assign its dependencies after construction. Every setter stores its argument as is,
 * with no null check and no required order. The activity sees a value only after the matching
 * setter has run.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.LocationListener;

import androidx.core.util.Supplier;

import app.injection.ActivityRunner;
import injection.Analytics;
import app.injection.AppModule;
import app.injection.ImportRequestTracker;
import app.injection.IntentLauncher;
import app.injection.Navigator;

import com.google.android.gms.location.LocationCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class MainActivityFieldSetters {
    public static void setAnalytics(MainActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * backupAction, exportAction, companionImportAction and restoreAction all share the
     * IntentLauncher type. Passing a launcher to the wrong one of these setters still compiles,
     * and only the setter name tells them apart.
     */
    public static void setBackupAction(MainActivity instance, IntentLauncher backupAction) {
        instance.backupAction = backupAction;
    }

    public static void setEventBus(MainActivity instance,
            EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setExportAction(MainActivity instance, IntentLauncher exportAction) {
        instance.exportAction = exportAction;
    }

    public static void setLocationListener(MainActivity instance,
            LocationListener locationListener) {
        instance.locationListener = locationListener;
    }

    public static void setFileStorage(MainActivity instance, AppModule fileStorage) {
        instance.fileStorage = fileStorage;
    }

    public static void setCompanionImportAction(MainActivity instance,
            IntentLauncher companionImportAction) {
        instance.companionImportAction = companionImportAction;
    }

    /**
     * The Supplier is raw, so any supplier is accepted and nothing checks what it returns.
     */
    public static void setBackupDataSupplier(MainActivity instance,
            Supplier backupDataSupplier) {
        instance.backupDataSupplier = backupDataSupplier;
    }

    public static void setImportRequestTracker(MainActivity instance,
            ImportRequestTracker importRequestTracker) {
        instance.importRequestTracker = importRequestTracker;
    }

    public static void setActivityRunner(MainActivity instance, ActivityRunner activityRunner) {
        instance.activityRunner = activityRunner;
    }

    /**
     * This takes a primitive boolean, so it is the one setter here that can never store null.
     */
    public static void setPlayServicesAvailable(MainActivity instance,
            boolean playServicesAvailable) {
        instance.playServicesAvailable = playServicesAvailable;
    }

    public static void setLocationCallback(MainActivity instance,
            LocationCallback locationCallback) {
        instance.locationCallback = locationCallback;
    }

    /**
     * LocationFilter, MotionDetector, RestorationMessageFormatter and ListenerRegistry are passed
     * by reference. Whatever state they hold is shared with every other holder of the same
     * instance.
     */
    public static void setLocationFilter(MainActivity instance, LocationFilter locationFilter) {
        instance.locationFilter = locationFilter;
    }

    /**
     * The parameter is typed Object and cast here. Passing anything that is not a
     * PlaceTextFormatter throws ClassCastException when this is set, not later when it is used.
     */
    public static void setPlaceTextFormatter(MainActivity instance,
            Object placeTextFormatter) {
        instance.placeTextFormatter = (PlaceTextFormatter) placeTextFormatter;
    }

    public static void setMotionDetector(MainActivity instance, MotionDetector motionDetector) {
        instance.motionDetector = motionDetector;
    }

    public static void setRestorationMessageFormatter(MainActivity instance,
            RestorationMessageFormatter restorationMessageFormatter) {
        instance.restorationMessageFormatter = restorationMessageFormatter;
    }

    public static void setPreferences(MainActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setListenerRegistry(MainActivity instance,
            ListenerRegistry listenerRegistry) {
        instance.listenerRegistry = listenerRegistry;
    }

    public static void setNavigator(MainActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setRestoreAction(MainActivity instance, IntentLauncher restoreAction) {
        instance.restoreAction = restoreAction;
    }
}
