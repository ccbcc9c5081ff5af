package app.injection;

import android.content.Context;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContextFactory implements a_2<Context> {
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

  // Reads the module on every call; this class stores no context of its own.
  public static Context provideContext(ActivityModule module) {
    return b3.b_2.c(module.getContext());
  }
}
