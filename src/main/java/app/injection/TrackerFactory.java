package app.injection;

import com.cylezo.mygpslocation.LocationFilter;
import com.cylezo.mygpslocation.LocationModule;
import com.google.android.gms.location.LocationCallback;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrackerFactory implements Provider<LocationCallback> {
  private final Provider<LocationFilter> stream;

  public TrackerFactory(Provider<LocationFilter> stream) {
    this.stream = stream;
  }

  @Override
  public LocationCallback get() {
    return provideTracker(stream.get());
  }

  public static TrackerFactory create(Provider<LocationFilter> stream) {
    return new TrackerFactory(stream);
  }

  // The filter comes from the provider on every get() and is passed to
  // LocationModule.createResultCallback.
  public static LocationCallback provideTracker(LocationFilter stream) {
    return Preconditions.checkNotNullFromProvides(LocationModule.createResultCallback(stream));
  }
}
