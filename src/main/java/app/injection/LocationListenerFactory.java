package app.injection;

import android.location.LocationListener;

import com.cylezo.mygpslocation.LocationFilter;
import com.cylezo.mygpslocation.LocationModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationListenerFactory implements Provider<LocationListener> {
  private final Provider<LocationFilter> stream;

  public LocationListenerFactory(Provider<LocationFilter> stream) {
    this.stream = stream;
  }

  @Override
  public LocationListener get() {
    return provideLocationListener(stream.get());
  }

  public static LocationListenerFactory create(Provider<LocationFilter> stream) {
    return new LocationListenerFactory(stream);
  }

  // Each get() resolves the filter again and asks LocationModule.createLocationListener for a
  // listener built on it.
  public static LocationListener provideLocationListener(LocationFilter stream) {
    return Preconditions.checkNotNullFromProvides(LocationModule.createLocationListener(stream));
  }
}
