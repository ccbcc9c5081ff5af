/*
 * Shows the settings screen and keeps each preference's summary line showing its current choice.
 * onCreatePreferences inflates the preference XML and looks up the six preferences. onResume then
 * registers a change listener and refreshes every summary, and onPause unregisters it. Changes
 * that arrive through the listener are routed by key to the matching summary update.
 */
package app.injection;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.cylezo.mygpslocation.pro.R;

public class SettingsFragment extends PreferenceFragmentCompat {
    private ListPreference coordFormatPref;
    private ListPreference mapTypePref;
    private SwitchPreferenceCompat keepScreenOnPref;
    private ListPreference themePref;
    private ListPreference lengthUnitPref;
    private ListPreference speedUnitPref;
    private SharedPreferences preferences;

    /**
     * Kept in a field so the same instance is registered and unregistered. SharedPreferences holds
     * listeners weakly, so an unreferenced lambda could be collected.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (pref, key) -> onPreferenceChanged(pref, key);

    private void onPreferenceChanged(SharedPreferences preferences, String key) {
        // Keys other than the six below fall through with no effect.
        switch (key) {
            case "pref_coord_format":
                updateCoordFormatSummary();
                break;
            case "pref_speed_unit":
                updateSpeedUnitSummary();
                break;
            case "pref_length_unit":
                updateLengthUnitSummary();
                break;
            case "pref_map_type":
                updateMapTypeSummary();
                break;
            case "pref_keep_screen_on":
                updateKeepScreenOnSummary();
                break;
            case "pref_theme":
                updateThemeSummary();
                break;
        }
    }
    private void updateCoordFormatSummary() {
        coordFormatPref.setSummary(coordFormatPref.getEntry());
    }

    private void updateSpeedUnitSummary() {
        speedUnitPref.setSummary(speedUnitPref.getEntry());
    }

    /**
     * The speed unit labels depend on the length unit: a length value of "met" loads the metric
     * speed entries, and any other value loads the imperial ones.
     */
    private void updateLengthUnitSummary() {
        lengthUnitPref.setSummary(lengthUnitPref.getEntry());
        speedUnitPref.setEntries(lengthUnitPref.getValue().equals("met")
                ? R.array.pref_speed_unit_met_entries
                : R.array.pref_speed_unit_imp_entries);
        // The speed summary is rebuilt after the entries change, because getEntry() reads its
        // label from the new entries array.
        updateSpeedUnitSummary();
    }

    private void updateMapTypeSummary() {
        mapTypePref.setSummary(mapTypePref.getEntry());
    }

    private void updateKeepScreenOnSummary() {
        // A switch has no entry label, so the summary is one of two fixed strings, picked by the
        // checked state.
        keepScreenOnPref.setSummary(keepScreenOnPref.isChecked()
                ? R.string.pref_keep_screen_on_on_summary : R.string.pref_keep_screen_on_off_summary);
    }

    private void updateThemeSummary() {
        themePref.setSummary(themePref.getEntry());
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the fragment is paused no callbacks arrive. onResume makes up for this by
        // refreshing every summary.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before the refresh so later changes are caught. Every summary
        // is then rebuilt, because changes made while paused produced no callbacks.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        updateCoordFormatSummary();
        updateMapTypeSummary();
        updateKeepScreenOnSummary();
        updateThemeSummary();
        // This also resets the speed unit entries and summary, which is why updateSpeedUnitSummary
        // is not called on its own here.
        updateLengthUnitSummary();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
        coordFormatPref = findPreference("pref_coord_format");
        mapTypePref = findPreference("pref_map_type");
        keepScreenOnPref = findPreference("pref_keep_screen_on");
        themePref = findPreference("pref_theme");
        lengthUnitPref = findPreference("pref_length_unit");
        speedUnitPref = findPreference("pref_speed_unit");
        // The default shared preferences are where the preference screen stores its values, so the
        // listener sees its changes.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
    }
}
