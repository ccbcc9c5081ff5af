package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

import export.csv.CsvExporter;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServiceFactory implements a_2<IntentLauncher> {
  private final a_2<AppCompatActivity> activity;

  private final a_2<CsvExporter> exporter;

  public ServiceFactory(a_2<AppCompatActivity> activity, a_2<CsvExporter> exporter) {
    this.activity = activity;
    this.exporter = exporter;
  }

  @Override
  public IntentLauncher get() {
    return provideService(activity.get(), exporter.get());
  }

  public static ServiceFactory create(a_2<AppCompatActivity> activity,
      a_2<CsvExporter> exporter) {
    return new ServiceFactory(activity, exporter);
  }

  // Arguments are resolved left to right: the activity first, then the exporter, and both on every
  // get(). The result is passed to ActivityModule.provideService.
  public static IntentLauncher provideService(AppCompatActivity activity, CsvExporter exporter) {
    return b3.b_2.c(ActivityModule.providePlainExportLauncher(activity, exporter));
  }
}
