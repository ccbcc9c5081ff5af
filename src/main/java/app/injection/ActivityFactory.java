package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

/** Provides the activity held by the module. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityFactory implements a_2<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  // Reads the module on every call; this class keeps no activity of its own.
  public static AppCompatActivity provideActivity(ActivityModule module) {
    return b3.b_2.c(module.getActivity());
  }
}
