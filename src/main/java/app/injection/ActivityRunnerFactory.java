package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityRunnerFactory implements a_2<ActivityRunner> {
  private final a_2<AppCompatActivity> activity;

  public ActivityRunnerFactory(a_2<AppCompatActivity> activity) {
    this.activity = activity;
  }

  @Override
  public ActivityRunner get() {
    return provideActivityRunner(activity.get());
  }

  public static ActivityRunnerFactory create(a_2<AppCompatActivity> activity) {
    return new ActivityRunnerFactory(activity);
  }

  // The activity comes from the provider on every get() and goes to
  // ActivityModule.provideActivityRunner.
  public static ActivityRunner provideActivityRunner(AppCompatActivity activity) {
    return b3.b_2.c(ActivityModule.provideDialogHost(activity));
  }
}
