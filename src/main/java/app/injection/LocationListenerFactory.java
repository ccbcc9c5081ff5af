/*
 * Produces the Android LocationListener that LocationModule builds around a LocationFilter, and
 * fetches the filter from its provider on each get(). Whether a listener is new or reused is
 * decided by createLocationListener alone.
 */
package app.injection;

import android.location.LocationListener;

import com.cylezo.mygpslocation.LocationFilter;
import com.cylezo.mygpslocation.LocationModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationListenerFactory implements Provider<LocationListener> {
  private final Provider<LocationFilter> filter;

  public LocationListenerFactory(Provider<LocationFilter> filter) {
    this.filter = filter;
  }

  @Override
  public LocationListener get() {
    return provideLocationListener(filter.get());
  }

  public static LocationListenerFactory create(Provider<LocationFilter> filter) {
    return new LocationListenerFactory(filter);
  }

  public static LocationListener provideLocationListener(LocationFilter filter) {
    // checkNotNullFromProvides throws if createLocationListener returns null.
    return Preconditions.checkNotNullFromProvides(LocationModule.createLocationListener(filter));
  }
}
