/*
 * Builds an ActivityRunner from the activity that another provider gives. It asks that provider
 * again on each get() and leaves construction to ActivityModule.provideActivityRunner.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityRunnerFactory implements Provider<ActivityRunner> {
  private final Provider<AppCompatActivity> activity;

  public ActivityRunnerFactory(Provider<AppCompatActivity> activity) {
    this.activity = activity;
  }

  @Override
  public ActivityRunner get() {
    return provideActivityRunner(activity.get());
  }

  public static ActivityRunnerFactory create(Provider<AppCompatActivity> activity) {
    return new ActivityRunnerFactory(activity);
  }

  public static ActivityRunner provideActivityRunner(AppCompatActivity activity) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideActivityRunner(activity));
  }
}
