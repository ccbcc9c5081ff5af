/*
 * Adapts MainActivity to a raw Consumer, so each accepted value reaches onLocationChanged, the
 * same forwarding that ActivityRef does for ListenerRegistry.
 */
package app.injection;

import android.location.Location;

import com.cylezo.mygpslocation.MainActivity;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
	public final MainActivity activity;

	@Override // java.util.function.Consumer
	public Consumer andThen(Consumer consumer) {
		return Consumer.super.andThen(consumer);
	}

	public LocationConsumer(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override // java.util.function.Consumer
	public final void accept(Object obj) {
		// Any value that is not a Location fails the cast with ClassCastException.
		this.activity.onLocationChanged((Location) obj);
	}
}
