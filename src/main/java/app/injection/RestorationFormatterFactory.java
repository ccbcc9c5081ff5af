/*
 * Supplies a RestorationMessageFormatter that ActivityModule builds from the Resources yielded by
 * the injected provider. get resolves the Resources and creates a new formatter on every call,
 * while create only wraps the provider and defers that lookup until get. The module's result
 * passes Dagger's null check, which throws rather than injecting null.
 */
package app.injection;

import android.content.res.Resources;

import com.cylezo.mygpslocation.ActivityModule;
import com.cylezo.mygpslocation.RestorationMessageFormatter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestorationFormatterFactory implements Provider<RestorationMessageFormatter> {
  private final Provider<Resources> resources;

  public RestorationFormatterFactory(Provider<Resources> resources) {
    this.resources = resources;
  }

  @Override
  public RestorationMessageFormatter get() {
    return provideRestorationFormatter(resources.get());
  }

  public static RestorationFormatterFactory create(Provider<Resources> resources) {
    return new RestorationFormatterFactory(resources);
  }

  public static RestorationMessageFormatter provideRestorationFormatter(Resources resources) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideRestorationFormatter(resources));
  }
}
