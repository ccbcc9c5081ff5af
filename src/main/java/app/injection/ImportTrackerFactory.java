/*
 * Wraps ActivityModule's tracker construction in a Provider, so a dependency graph can ask for an
 * ImportRequestTracker while another provider supplies its SharedPreferences. Nothing is cached,
 * so whether two get() calls share a tracker is up to the module method.
 */
package app.injection;

import android.content.SharedPreferences;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImportTrackerFactory implements Provider<ImportRequestTracker> {
  private final Provider<SharedPreferences> preferences;

  public ImportTrackerFactory(Provider<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public ImportRequestTracker get() {
    return provideImportRequestTracker(preferences.get());
  }

  public static ImportTrackerFactory create(Provider<SharedPreferences> preferences) {
    return new ImportTrackerFactory(preferences);
  }

  // The preferences come from the provider on every get() and go to
  // ActivityModule.provideImportRequestTracker.
  public static ImportRequestTracker provideImportRequestTracker(SharedPreferences preferences) {
    // Throws instead of returning null when the module yields no tracker.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideImportRequestTracker(preferences));
  }
}
