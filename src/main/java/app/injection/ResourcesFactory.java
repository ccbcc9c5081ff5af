/*
 * Supplies Resources by passing a context, fetched from its provider on each get(), to
 * ActivityModule.provideResources.
 */
package app.injection;

import android.content.Context;
import android.content.res.Resources;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResourcesFactory implements Provider<Resources> {
  private final Provider<Context> context;

  public ResourcesFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Resources get() {
    return provideResources(context.get());
  }

  public static ResourcesFactory create(Provider<Context> context) {
    return new ResourcesFactory(context);
  }

  public static Resources provideResources(Context context) {
    // Throws instead of returning null if the module gives no Resources.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideResources(context));
  }
}
