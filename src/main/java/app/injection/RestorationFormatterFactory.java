package app.injection;

import android.content.res.Resources;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;
import com.cylezo.mygpslocation.RestorationMessageFormatter;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestorationFormatterFactory implements a_2<RestorationMessageFormatter> {
  private final a_2<Resources> resources;

  public RestorationFormatterFactory(a_2<Resources> resources) {
    this.resources = resources;
  }

  @Override
  public RestorationMessageFormatter get() {
    return provideStringResolver(resources.get());
  }

  public static RestorationFormatterFactory create(a_2<Resources> resources) {
    return new RestorationFormatterFactory(resources);
  }

  public static RestorationMessageFormatter provideStringResolver(Resources resources) {
    return b3.b_2.c(ActivityModule.provideStringResolver(resources));
  }
}
