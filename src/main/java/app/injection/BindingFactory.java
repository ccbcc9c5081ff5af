package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BindingFactory implements a_2<IntentLauncher> {
  private final a_2<AppCompatActivity> activity;

  private final a_2<DataHub> data;

  public BindingFactory(a_2<AppCompatActivity> activity, a_2<DataHub> data) {
    this.activity = activity;
    this.data = data;
  }

  @Override
  public IntentLauncher get() {
    return provideBinding(activity.get(), data.get());
  }

  public static BindingFactory create(a_2<AppCompatActivity> activity,
      a_2<DataHub> data) {
    return new BindingFactory(activity, data);
  }

  // Arguments are resolved left to right: the activity provider first, then the data provider, on
  // every get().
  public static IntentLauncher provideBinding(AppCompatActivity activity, DataHub data) {
    return b3.b_2.c(ActivityModule.provideGzipExportLauncher(activity, data));
  }
}
