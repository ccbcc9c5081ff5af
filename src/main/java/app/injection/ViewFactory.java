package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewFactory implements Provider<IntentLauncher> {
  private final Provider<AppCompatActivity> activity;

  private final Provider<DataHub> service;

  public ViewFactory(Provider<AppCompatActivity> activity, Provider<DataHub> service) {
    this.activity = activity;
    this.service = service;
  }

  @Override
  public IntentLauncher get() {
    return provideView(activity.get(), service.get());
  }

  public static ViewFactory create(Provider<AppCompatActivity> activity,
      Provider<DataHub> service) {
    return new ViewFactory(activity, service);
  }

  // The activity is resolved before the service, on every get(); the result comes from
  // ActivityModule.provideView.
  public static IntentLauncher provideView(AppCompatActivity activity, DataHub service) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideImportLauncher(activity, service));
  }
}
