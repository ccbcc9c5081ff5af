/*
 * Creates the Navigator for the activity that another provider supplies. On every get() it calls
 * ActivityModule.provideNavigator with a freshly fetched activity.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ControllerFactory implements Provider<Navigator> {
  private final Provider<AppCompatActivity> activity;

  public ControllerFactory(Provider<AppCompatActivity> activity) {
    this.activity = activity;
  }

  @Override
  public Navigator get() {
    return provideNavigator(activity.get());
  }

  public static ControllerFactory create(Provider<AppCompatActivity> activity) {
    return new ControllerFactory(activity);
  }

  public static Navigator provideNavigator(AppCompatActivity activity) {
    // checkNotNullFromProvides rejects a null Navigator from the module by throwing an exception.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideNavigator(activity));
  }
}
