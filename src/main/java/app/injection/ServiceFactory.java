/*
 * Yields the IntentLauncher for plain export, built from the current activity and a CsvExporter
 * that two separate providers supply. The factory stores only those providers and caches nothing,
 * so how many launchers exist depends on the providers and the module method.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import export.csv.CsvExporter;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServiceFactory implements Provider<IntentLauncher> {
  // Holding a provider rather than an activity means no activity is kept between calls.
  private final Provider<AppCompatActivity> activity;

  private final Provider<CsvExporter> exporter;

  public ServiceFactory(Provider<AppCompatActivity> activity, Provider<CsvExporter> exporter) {
    this.activity = activity;
    this.exporter = exporter;
  }

  @Override
  public IntentLauncher get() {
    return providePlainExportLauncher(activity.get(), exporter.get());
  }

  public static ServiceFactory create(Provider<AppCompatActivity> activity,
      Provider<CsvExporter> exporter) {
    return new ServiceFactory(activity, exporter);
  }

  // Arguments are resolved left to right: the activity first, then the exporter, and both on every
  // get(). The result is passed to ActivityModule.providePlainExportLauncher.
  public static IntentLauncher providePlainExportLauncher(AppCompatActivity activity, CsvExporter exporter) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields a
    // null launcher.
    return Preconditions.checkNotNullFromProvides(ActivityModule.providePlainExportLauncher(activity, exporter));
  }
}
