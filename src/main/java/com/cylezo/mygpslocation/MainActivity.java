/*
 * Runs the app's screen: it builds its dependency component and injects itself before
 * super.onCreate, then either answers an import request by returning the backup bytes and
 * finishing, or sets up the toolbar, the drawer and the tabs. Location updates run between onStart
 * and onStop, through the fused provider when Play services are available and the GPS
 * LocationManager otherwise. Event bus delivery is active only between onResume and onPause; the
 * preference listener lives from onCreate to onDestroy. The last fix and the current page, both
 * fed by the bus, decide which options menu items show.
 */
package com.cylezo.mygpslocation;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.app.ShareCompat;
import androidx.core.util.Supplier;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.injection.ActivityRef;
import app.injection.ActivityRunner;
import app.injection.AppModule;
import app.injection.ImportRequestTracker;
import app.injection.IntentLauncher;
import app.injection.Navigator;
import app.injection.SettingsFragment;
import app.injection.ThemeConsumer;
import app.intents.ImportRequestIntent;
import app.ui.binding.ActivityMainBinding;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import events.BackupFinished;
import events.BackupRestorationFinished;
import events.ExportFailed;
import events.ExportSucceeded;
import events.PageChangedEvent;

import injection.Analytics;

import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The one activity: a toolbar, a drawer and the tabs. It runs the location updates while it is
 * started and answers the companion app's import request.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * One second between updates for both providers.
     */
    private static final long UPDATE_INTERVAL_MS = 1000;
    /**
     * Compared with PageChangedEvent.getPage(), so it must match the Places tab's position in the
     * pager.
     */
    private static final int PLACES_PAGE = 2;

    /**
     * None of these package-private fields is set in this class; onCreate calls injectMainActivity
     * before any of them is read.
     */
    Analytics analytics;
    IntentLauncher backupAction;
    EventBus eventBus;
    IntentLauncher exportAction;
    LocationListener locationListener;
    AppModule fileStorage;
    IntentLauncher companionImportAction;
    Supplier backupDataSupplier;
    ImportRequestTracker importRequestTracker;
    ActivityRunner activityRunner;
    /**
     * Both startLocationUpdates and stopLocationUpdates branch on this, so it must not change
     * between the two calls or removal would target a provider that was never asked.
     */
    boolean playServicesAvailable;
    LocationCallback locationCallback;
    LocationFilter locationFilter;
    PlaceTextFormatter placeTextFormatter;
    MotionDetector motionDetector;
    RestorationMessageFormatter restorationMessageFormatter;
    SharedPreferences preferences;
    ListenerRegistry listenerRegistry;
    Navigator navigator;
    IntentLauncher restoreAction;

    private ViewComponentInjector appComponent;
    private ActivityMainBinding binding;
    /**
     * Null until the first Location arrives from the bus, which keeps copy and share hidden.
     */
    private Location location;
    /**
     * Starts at 0, the first tab, until a PageChangedEvent arrives.
     */
    private int page;

    /**
     * The same instance must reach unregister in onDestroy, and the field keeps it reachable,
     * since SharedPreferences does not hold its listeners strongly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            this::onPreferenceChanged;

    ViewComponentInjector getAppComponent() {
        return appComponent;
    }

    /** The home button opens the drawer; while the drawer is locked it goes back instead. */
    public static void setDrawerLocked(boolean locked, ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        // A null indicator falls back to the theme's up arrow, the back look used while the
        // settings show.
        actionBar.setHomeAsUpIndicator(locked ? null : new DrawerArrowDrawable(actionBar.getThemedContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments that super.onCreate restores inject themselves from the component.
        appComponent = DaggerAppComponent.builder().setAppModule(new ActivityModule(this)).build();
        // Must precede applyTheme, which reads the injected preferences.
        appComponent.injectMainActivity(this);
        // Setting the night mode before super.onCreate lets the first inflation use it instead of
        // recreating the activity.
        applyTheme();
        super.onCreate(savedInstanceState);

        // An import request gets the backup bytes as the "data" extra and ends here, so binding
        // stays null and no listener or fragment is set up.
        if (ImportRequestIntent.ACTION.equals(getIntent().getAction())) {
            setResult(RESULT_OK, new Intent().putExtra("data", (byte[]) backupDataSupplier.get()));
            finish();
            return;
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.navView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        // Every back stack change relocks or unlocks the drawer; the direct call sets the state
        // for a back stack restored after recreation.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateDrawerLock);
        updateDrawerLock();
        applyKeepScreenOn();
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        listenerRegistry.register(new ActivityRef(this));

        // On recreation the fragment manager restores the tabs itself, and the import request is
        // not offered again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new MainTabsFragment())
                    .commit();
            // The && calls resolveActivity only when consumeImportRequest returns true, and
            // launches the companion only if some activity can handle the intent.
            if (importRequestTracker.consumeImportRequest()
                    && new ImportRequestIntent().resolveActivity(getPackageManager()) != null) {
                companionImportAction.launch();
            }
        }
    }

    @Override
    protected void onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Updates stop in onStop, so they run only while the activity is started.
        LocationPermissionHelper.requestStartPermissions(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here delivers at once any sticky event posted while paused, such as the last
        // fix or a finished export.
        eventBus.register(this);
    }

    @Override
    protected void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome of the permission dialog to the helper.
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** Called only with the location permission held. */
    @SuppressLint("MissingPermission")
    void startLocationUpdates() {
        if (playServicesAvailable) {
            LocationRequest request =
                    new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build();
            // Results arrive on the main thread, like the bus subscribers that use them.
            LocationServices.getFusedLocationProviderClient(this)
                    .requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } else {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0, locationListener);
        }
        // The motion detector runs and stops together with the location updates.
        motionDetector.start();
    }

    void stopLocationUpdates() {
        if (playServicesAvailable) {
            // Removing a callback or listener that is not registered does nothing, so calling this
            // from onStop without a prior start is harmless.
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        } else {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        motionDetector.stop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /** Copy and share need a fix, and the Places tab has its own on each card. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For example with a fix and page 2 both items hide; with page 0 and no fix they also
        // hide.
        boolean shown = location != null && page != PLACES_PAGE;
        menu.findItem(R.id.menu_item_copy).setVisible(shown);
        menu.findItem(R.id.menu_item_share).setVisible(shown);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_item_copy) {
            // location is non-null here because the item is only visible when a fix exists.
            String coordinates = placeTextFormatter.formatLocationCoordinates(location);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("coordinates", coordinates));
            Toast.makeText(this, getString(R.string.clipboard_toast, coordinates), Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.menu_item_share) {
            new ShareCompat.IntentBuilder(this)
                    .setChooserTitle(R.string.share)
                    .setType("text/plain")
                    .setText(placeTextFormatter.formatLocationDetails(location))
                    .startChooser();
        } else if (itemId == android.R.id.home) {
            // A non-empty back stack means the settings show, so home acts as back there.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // Returning false below leaves no drawer item shown as selected.
        binding.drawerLayout.closeDrawers();
        int itemId = item.getItemId();
        if (itemId == R.id.nav_settings) {
            // Added to the back stack, which triggers updateDrawerLock through the listener set in
            // onCreate.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .addToBackStack(null)
                    .commit();
        } else if (itemId == R.id.nav_export) {
            exportAction.launch();
        } else if (itemId == R.id.nav_backup) {
            backupAction.launch();
        } else if (itemId == R.id.nav_restore) {
            restoreAction.launch();
        }
        return false;
    }

    /** The drawer is locked while the settings, the only screen on the back stack, show. */
    private void updateDrawerLock() {
        boolean locked = getSupportFragmentManager().getBackStackEntryCount() > 0;
        binding.drawerLayout.setDrawerLockMode(
                locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        // Skipped when no support action bar is set.
        Optional.ofNullable(getSupportActionBar()).ifPresent(new ThemeConsumer(locked));
    }

    private void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored.
        if ("pref_keep_screen_on".equals(key)) {
            applyKeepScreenOn();
        } else if ("pref_theme".equals(key)) {
            applyTheme();
        }
    }

    private void applyKeepScreenOn() {
        if (preferences.getBoolean("pref_keep_screen_on", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void applyTheme() {
        int mode;
        // Only "light" and "dark" force a mode; any other or missing value follows the system.
        switch (preferences.getString("pref_theme", "")) {
            case "light":
                mode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case "dark":
                mode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            default:
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
        }
        // AppCompat recreates started activities when the mode changes, so a theme change in
        // settings takes effect at once.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Sticky, so the last posted fix arrives as soon as the activity registers;
     * invalidateOptionsMenu then reruns onPrepareOptionsMenu.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationChanged(Location location) {
        this.location = location;
        invalidateOptionsMenu();
    }

    /**
     * Not sticky: a page change while paused is missed and page keeps its old value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelected(PageChangedEvent event) {
        page = event.getPage();
        invalidateOptionsMenu();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onExportFinished(ExportSucceeded event) {
        // Removing the sticky event shows the message once instead of at every later onResume; the
        // same holds for the handlers below.
        eventBus.removeStickyEvent(event);
        showMessage(getString(R.string.export_finished));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onExportFailed(ExportFailed event) {
        eventBus.removeStickyEvent(event);
        showMessage(getString(R.string.export_failed));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBackupFinished(BackupFinished event) {
        eventBus.removeStickyEvent(event);
        showMessage(getString(event.isSuccessful() ? R.string.backup_finished : R.string.backup_failed));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBackupRestorationFinished(BackupRestorationFinished event) {
        eventBus.removeStickyEvent(event);
        // An empty Optional means the result warrants no message.
        restorationMessageFormatter.restorationMessage(event.getResult()).ifPresent(message -> showMessage((String) message));
    }
}
