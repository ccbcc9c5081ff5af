/*
 * Supplies the activity that an ActivityModule holds through the Provider interface. Each get()
 * reads module.getActivity() again, and the static provideActivity does the same lookup without
 * needing a factory instance.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Provides the activity held by the module. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityFactory implements Provider<AppCompatActivity> {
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

  public static AppCompatActivity provideActivity(ActivityModule module) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // activity.
    return Preconditions.checkNotNullFromProvides(module.getActivity());
  }
}
