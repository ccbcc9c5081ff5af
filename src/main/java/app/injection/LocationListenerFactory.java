package app.injection;

import android.location.LocationListener;

import c3.a_2;

import com.cylezo.mygpslocation.LocationFilter;
import com.cylezo.mygpslocation.LocationModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationListenerFactory implements a_2<LocationListener> {
  private final a_2<LocationFilter> stream;

  public LocationListenerFactory(a_2<LocationFilter> stream) {
    this.stream = stream;
  }

  @Override
  public LocationListener get() {
    return provideLocationListener(stream.get());
  }

  public static LocationListenerFactory create(a_2<LocationFilter> stream) {
    return new LocationListenerFactory(stream);
  }

  // Each get() resolves the filter again and asks LocationModule.createLocationListener for a
  // listener built on it.
  public static LocationListener provideLocationListener(LocationFilter stream) {
    return b3.b_2.c(LocationModule.createLocationListener(stream));
  }
}
