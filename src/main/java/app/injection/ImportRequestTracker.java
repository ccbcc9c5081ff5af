package app.injection;

import android.content.SharedPreferences;

/** Remembers in the preferences whether the import was already requested. */
public class ImportRequestTracker {
    private final SharedPreferences preferences;
    public ImportRequestTracker(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Returns true the first time, then records the request so later calls return false.
    public boolean consumeImportRequest() {
        if (!preferences.getBoolean("import_requested", false)) {
            // apply() writes to disk later, but the in-memory value changes at once, so the next
            // call already returns false.
            preferences.edit().putBoolean("import_requested", true).apply();
            return true;
        }
        return false;
    }
}
