/*
 * Provides the IntentLauncher used for import. It pairs the activity with a DataHub, both from
 * their own providers, and builds the launcher through ActivityModule.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewFactory implements Provider<IntentLauncher> {
  // Only providers are kept, so the activity is looked up at each get() rather than fixed when the
  // factory is made.
  private final Provider<AppCompatActivity> activity;

  private final Provider<DataHub> hub;

  public ViewFactory(Provider<AppCompatActivity> activity, Provider<DataHub> hub) {
    this.activity = activity;
    this.hub = hub;
  }

  @Override
  public IntentLauncher get() {
    return provideImportLauncher(activity.get(), hub.get());
  }

  public static ViewFactory create(Provider<AppCompatActivity> activity,
      Provider<DataHub> hub) {
    return new ViewFactory(activity, hub);
  }

  // The activity is resolved before the hub, on every get(); the result comes from
  // ActivityModule.provideImportLauncher.
  public static IntentLauncher provideImportLauncher(AppCompatActivity activity, DataHub hub) {
    // checkNotNullFromProvides throws if the module returns a null launcher.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideImportLauncher(activity, hub));
  }
}
