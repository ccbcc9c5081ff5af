/*
 * Makes SharedPreferences available to a dependency graph, resolving them through ActivityModule
 * from a context that another provider supplies.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
  // Only the provider is stored; no context is held between calls.
  private final Provider<Context> context;

  public SharedPreferencesFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(context.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> context) {
    return new SharedPreferencesFactory(context);
  }

  // Each get() asks the context provider again and passes its result to
  // ActivityModule.providePreferences.
  public static SharedPreferences providePreferences(Context context) {
    // checkNotNullFromProvides throws when providePreferences returns null, so get() either
    // returns preferences or throws.
    return Preconditions.checkNotNullFromProvides(ActivityModule.providePreferences(context));
  }
}
