/*
 * Produces the Play services LocationCallback that LocationModule.createResultCallback builds
 * around a LocationFilter, and fetches the filter from its provider on every get().
 */
package app.injection;

import com.cylezo.mygpslocation.LocationFilter;
import com.cylezo.mygpslocation.LocationModule;
import com.google.android.gms.location.LocationCallback;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrackerFactory implements Provider<LocationCallback> {
  // The filter is not pinned at construction; each get() may see a different one.
  private final Provider<LocationFilter> filter;

  public TrackerFactory(Provider<LocationFilter> filter) {
    this.filter = filter;
  }

  @Override
  public LocationCallback get() {
    return provideLocationCallback(filter.get());
  }

  public static TrackerFactory create(Provider<LocationFilter> filter) {
    return new TrackerFactory(filter);
  }

  public static LocationCallback provideLocationCallback(LocationFilter filter) {
    // checkNotNullFromProvides throws when createResultCallback returns null.
    return Preconditions.checkNotNullFromProvides(LocationModule.createResultCallback(filter));
  }
}
