package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeleteHelperFactory implements a_2<IntentLauncher> {
  private final a_2<AppCompatActivity> activity;

  private final a_2<DataHub> hub;

  public DeleteHelperFactory(a_2<AppCompatActivity> activity, a_2<DataHub> hub) {
    this.activity = activity;
    this.hub = hub;
  }

  @Override
  public IntentLauncher get() {
    return provideByteArrayLauncher(activity.get(), hub.get());
  }

  public static DeleteHelperFactory create(a_2<AppCompatActivity> activity, a_2<DataHub> hub) {
    return new DeleteHelperFactory(activity, hub);
  }

  public static IntentLauncher provideByteArrayLauncher(AppCompatActivity activity, DataHub hub) {
    return b3.b_2.c(ActivityModule.provideByteArrayLauncher(activity, hub));
  }
}
