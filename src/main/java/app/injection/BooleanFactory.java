/*
 * Reports whether Play services are available, for a context taken from a provider, and leaves the
 * check itself to ActivityModule.
 */
package app.injection;

import android.content.Context;

import com.cylezo.mygpslocation.ActivityModule;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BooleanFactory implements Provider<Boolean> {
  private final Provider<Context> context;

  public BooleanFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed, so get() never returns null and needs no
    // checkNotNullFromProvides.
    return isPlayServicesAvailable(context.get());
  }

  public static BooleanFactory create(Provider<Context> context) {
    return new BooleanFactory(context);
  }

  public static boolean isPlayServicesAvailable(Context context) {
    return ActivityModule.isPlayServicesAvailable(context);
  }
}
