package app.injection;

import c3.a_2;

import com.cylezo.mygpslocation.LocationFilter;
import com.cylezo.mygpslocation.LocationModule;
import com.google.android.gms.location.LocationCallback;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrackerFactory implements a_2<LocationCallback> {
  private final a_2<LocationFilter> stream;

  public TrackerFactory(a_2<LocationFilter> stream) {
    this.stream = stream;
  }

  @Override
  public LocationCallback get() {
    return provideTracker(stream.get());
  }

  public static TrackerFactory create(a_2<LocationFilter> stream) {
    return new TrackerFactory(stream);
  }

  // The filter comes from the provider on every get() and is passed to
  // LocationModule.createResultCallback.
  public static LocationCallback provideTracker(LocationFilter stream) {
    return b3.b_2.c(LocationModule.createResultCallback(stream));
  }
}
