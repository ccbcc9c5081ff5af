/*
 * Supplies the IntentLauncher for gzip export. It takes the activity and the DataHub from two
 * providers and hands both to ActivityModule.provideGzipExportLauncher. No result is cached, so
 * each get() yields whatever the module method returns for the current provider values.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BindingFactory implements Provider<IntentLauncher> {
  // Only providers are stored, so the activity and the hub are looked up fresh on each get().
  private final Provider<AppCompatActivity> activity;

  private final Provider<DataHub> hub;

  public BindingFactory(Provider<AppCompatActivity> activity, Provider<DataHub> hub) {
    this.activity = activity;
    this.hub = hub;
  }

  @Override
  public IntentLauncher get() {
    return provideGzipExportLauncher(activity.get(), hub.get());
  }

  public static BindingFactory create(Provider<AppCompatActivity> activity,
      Provider<DataHub> hub) {
    return new BindingFactory(activity, hub);
  }

  // Arguments are resolved left to right: the activity provider first, then the hub provider, on
  // every get().
  public static IntentLauncher provideGzipExportLauncher(AppCompatActivity activity, DataHub hub) {
    // If the module returns a null launcher, checkNotNullFromProvides throws rather than returning
    // null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideGzipExportLauncher(activity, hub));
  }
}
