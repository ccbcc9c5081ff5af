/*
 * Robolectric tests for the settings reached from the navigation drawer, the keep-screen-on flag
 * and the theme choice. Each test starts the activity through AppDriver and writes preferences
 * directly to the default SharedPreferences. The default night mode is static AppCompat state that
 * outlives a test, so it is reset after every test.
 */
package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import app.injection.SettingsFragment;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @After
    public void followTheSystemAgain() {
        // Without this reset, a dark or light choice made in one test would carry over into later
        // tests that expect the system default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static SharedPreferences preferences(MainActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void theDrawerOpensTheSettingsAndBackReturnsToTheTabs() {
        MainActivity activity = AppDriver.start(true).get();
        // The drawer layout is found as the navigation view's parent.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.nav_view).getParent();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(activity.findViewById(R.id.nav_view)));

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        ShadowLooper.idleMainLooper();
        SettingsFragment settings =
                (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // While settings are showing, the drawer is locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(activity.findViewById(R.id.nav_view)));

        ListPreference format = settings.findPreference("pref_coord_format");
        assertEquals("Decimal degrees", format.getSummary().toString());
        ListPreference speed = settings.findPreference("pref_speed_unit");
        assertEquals("km/h", speed.getSummary().toString());
        ((ListPreference) settings.findPreference("pref_length_unit")).setValue("imp");
        assertEquals("Imperial", settings.findPreference("pref_length_unit").getSummary().toString());
        assertEquals("mph", speed.getSummary().toString());

        // Back replaces the settings with the tabs fragment and unlocks the drawer again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainTabsFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(activity.findViewById(R.id.nav_view)));
    }

    @Test
    public void keepScreenOnKeepsTheScreenOnWhileTheAppShows() {
        MainActivity activity = AppDriver.start(true).get();
        assertFalse(keepsScreenOn(activity));
        // commit writes synchronously. The flag reaches the activity that is already running
        // without a looper idle, so the activity reacts to the change as it is made.
        preferences(activity).edit().putBoolean("pref_keep_screen_on", true).commit();
        assertTrue(keepsScreenOn(activity));

        // A newly started activity also reads the stored choice and sets the flag.
        MainActivity next = AppDriver.start(true).get();
        assertTrue(keepsScreenOn(next));
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void theThemeChoosesLightDarkOrTheSystemsNightMode() {
        ActivityController<MainActivity> controller = AppDriver.start(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        preferences(controller.get()).edit().putString("pref_theme", "dark").commit();
        // Unlike the light case below, the dark choice is checked only after the main looper
        // idles.
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // An activity started after the change gets a night configuration.
        MainActivity dark = AppDriver.start(true).get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        preferences(dark).edit().putString("pref_theme", "light").commit();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
