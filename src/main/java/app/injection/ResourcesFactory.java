package app.injection;

import android.content.Context;
import android.content.res.Resources;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResourcesFactory implements a_2<Resources> {
  private final a_2<Context> context;

  public ResourcesFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public Resources get() {
    return provideResources(context.get());
  }

  public static ResourcesFactory create(a_2<Context> context) {
    return new ResourcesFactory(context);
  }

  // The context comes from the provider on each get(), so resources follow whatever context it
  // returns.
  public static Resources provideResources(Context context) {
    return b3.b_2.c(ActivityModule.provideResources(context));
  }
}
