package app.injection;

import android.content.SharedPreferences;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImportTrackerFactory implements a_2<ImportRequestTracker> {
  private final a_2<SharedPreferences> preferences;

  public ImportTrackerFactory(a_2<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public ImportRequestTracker get() {
    return provideImportTracker(preferences.get());
  }

  public static ImportTrackerFactory create(a_2<SharedPreferences> preferences) {
    return new ImportTrackerFactory(preferences);
  }

  // The preferences come from the provider on every get() and go to
  // ActivityModule.provideImportTracker.
  public static ImportRequestTracker provideImportTracker(SharedPreferences preferences) {
    return b3.b_2.c(ActivityModule.provideSettingsReader(preferences));
  }
}
