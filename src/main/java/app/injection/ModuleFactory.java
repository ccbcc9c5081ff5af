/*
 * Supplies an AppModule by calling ActivityModule.provideFileStorage with a context that a
 * provider gives on each get().
 */
package app.injection;

import android.content.Context;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModuleFactory implements Provider<AppModule> {
  private final Provider<Context> context;

  public ModuleFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public AppModule get() {
    return provideFileStorage(context.get());
  }

  public static ModuleFactory create(Provider<Context> context) {
    return new ModuleFactory(context);
  }

  public static AppModule provideFileStorage(Context context) {
    // A null result from the module method is turned into an exception.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideFileStorage(context));
  }
}
