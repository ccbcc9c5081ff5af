package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BindingFactory implements Provider<IntentLauncher> {
  private final Provider<AppCompatActivity> activity;

  private final Provider<DataHub> data;

  public BindingFactory(Provider<AppCompatActivity> activity, Provider<DataHub> data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public IntentLauncher get() {
    return provideBinding(activity.get(), data.get());
  }

  public static BindingFactory create(Provider<AppCompatActivity> activity,
      Provider<DataHub> data) {
    return new BindingFactory(activity, data);
  }

  // Arguments are resolved left to right: the activity provider first, then the data provider, on
  // every get().
  public static IntentLauncher provideBinding(AppCompatActivity activity, DataHub data) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideGzipExportLauncher(activity, data));
  }
}
