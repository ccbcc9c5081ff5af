/*
 * Supplies the IntentLauncher that ActivityModule.provideByteArrayLauncher wires to the activity
 * and a DataHub, so bytes returned by the launched request are restored through that hub. get
 * pulls both dependencies from their providers and builds a new launcher on each call, which
 * registers another result callback with the activity each time. Dagger's null check rejects a
 * null from the module.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeleteHelperFactory implements Provider<IntentLauncher> {
  private final Provider<AppCompatActivity> activity;

  private final Provider<DataHub> hub;

  public DeleteHelperFactory(Provider<AppCompatActivity> activity, Provider<DataHub> hub) {
    this.activity = activity;
    this.hub = hub;
  }

  @Override
  public IntentLauncher get() {
    return provideByteArrayLauncher(activity.get(), hub.get());
  }

  public static DeleteHelperFactory create(Provider<AppCompatActivity> activity, Provider<DataHub> hub) {
    return new DeleteHelperFactory(activity, hub);
  }

  public static IntentLauncher provideByteArrayLauncher(AppCompatActivity activity, DataHub hub) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideByteArrayLauncher(activity, hub));
  }
}
