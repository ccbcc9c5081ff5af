package app.injection;

import android.content.Context;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModuleFactory implements a_2<AppModule> {
  private final a_2<Context> context;

  public ModuleFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public AppModule get() {
    return provideModule(context.get());
  }

  public static ModuleFactory create(a_2<Context> context) {
    return new ModuleFactory(context);
  }

  // The context comes from the provider anew on every get().
  public static AppModule provideModule(Context context) {
    return b3.b_2.c(ActivityModule.provideFileStorage(context));
  }
}
