package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ControllerFactory implements a_2<Navigator> {
  private final a_2<AppCompatActivity> activity;

  public ControllerFactory(a_2<AppCompatActivity> activity) {
    this.activity = activity;
  }

  @Override
  public Navigator get() {
    return provideController(activity.get());
  }

  public static ControllerFactory create(a_2<AppCompatActivity> activity) {
    return new ControllerFactory(activity);
  }

  // The activity comes from the provider on every get(); this factory caches nothing itself.
  public static Navigator provideController(AppCompatActivity activity) {
    return b3.b_2.c(ActivityModule.provideNavigator(activity));
  }
}
