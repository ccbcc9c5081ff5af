/*
 * Exposes the context that an ActivityModule holds as a Provider. Each get() reads
 * module.getContext() again rather than caching it.
 */
package app.injection;

import android.content.Context;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContextFactory implements Provider<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ActivityModule module) {
    // checkNotNullFromProvides throws if the module has no context to return.
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }
}
