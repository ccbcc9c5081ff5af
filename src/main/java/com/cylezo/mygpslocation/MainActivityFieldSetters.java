package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.LocationListener;

import app.injection.ActivityRunner;
import injection.Analytics;
import app.injection.AppModule;
import app.injection.ImportRequestTracker;
import app.injection.IntentLauncher;
import app.injection.Navigator;

import com.google.android.gms.location.LocationCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters that write MainActivity's fields directly, one per field. Each stores exactly
 * what it is given, including null, with no checks and no other side effects.
 */
public abstract class MainActivityFieldSetters {
    public static void setAnalytics(MainActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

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

    public static void setDrawerState(MainActivity instance, AppModule drawerState) {
        instance.drawerState = drawerState;
    }

    public static void setAutoBackupAction(MainActivity instance, IntentLauncher autoBackupAction) {
        instance.autoBackupAction = autoBackupAction;
    }

    public static void setBackupDataSupplier(MainActivity instance,
            androidx.core.util.Supplier backupDataSupplier) {
        instance.backupDataSupplier = backupDataSupplier;
    }

    public static void setAutoBackupCondition(MainActivity instance,
            ImportRequestTracker autoBackupCondition) {
        instance.autoBackupCondition = autoBackupCondition;
    }

    public static void setActivityRunner(MainActivity instance, ActivityRunner activityRunner) {
        instance.activityRunner = activityRunner;
    }

    public static void setLocationUpdatesEnabled(MainActivity instance,
            boolean locationUpdatesEnabled) {
        instance.locationUpdatesEnabled = locationUpdatesEnabled;
    }

    public static void setLocationCallbackKey(MainActivity instance,
            LocationCallback locationCallbackKey) {
        instance.locationCallbackKey = locationCallbackKey;
    }

    public static void setLocationHistory(MainActivity instance, LocationFilter locationHistory) {
        instance.locationHistory = locationHistory;
    }

    /**
     * The parameter is typed Object and cast here. Passing anything that is not a
     * CoordinateFormatter2 throws ClassCastException when this is set, not later when it is used.
     */
    public static void setCoordinateFormatter(MainActivity instance,
            Object coordinateFormatter) {
        instance.coordinateFormatter = (CoordinateFormatter2) coordinateFormatter;
    }

    public static void setSessionTracker(MainActivity instance, MotionDetector sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }

    public static void setBackupRestoreHandler(MainActivity instance,
            RestorationMessageFormatter backupRestoreHandler) {
        instance.backupRestoreHandler = backupRestoreHandler;
    }

    public static void setPreferences(MainActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setExportEventSource(MainActivity instance,
            ListenerRegistry exportEventSource) {
        instance.exportEventSource = exportEventSource;
    }

    public static void setRateDialogState(MainActivity instance, Navigator rateDialogState) {
        instance.rateDialogState = rateDialogState;
    }

    public static void setRestoreAction(MainActivity instance, IntentLauncher restoreAction) {
        instance.restoreAction = restoreAction;
    }
}
