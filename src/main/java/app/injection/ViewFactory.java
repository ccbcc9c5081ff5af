package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewFactory implements a_2<IntentLauncher> {
  private final a_2<AppCompatActivity> activity;

  private final a_2<DataHub> service;

  public ViewFactory(a_2<AppCompatActivity> activity, a_2<DataHub> service) {
    this.activity = activity;
    this.service = service;
  }

  @Override
  public IntentLauncher get() {
    return provideView(activity.get(), service.get());
  }

  public static ViewFactory create(a_2<AppCompatActivity> activity,
      a_2<DataHub> service) {
    return new ViewFactory(activity, service);
  }

  // The activity is resolved before the service, on every get(); the result comes from
  // ActivityModule.provideView.
  public static IntentLauncher provideView(AppCompatActivity activity, DataHub service) {
    return b3.b_2.c(ActivityModule.provideImportLauncher(activity, service));
  }
}
