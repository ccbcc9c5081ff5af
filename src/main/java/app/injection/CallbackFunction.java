/*
 * Wraps a GoogleMap as a raw Function that adds a marker to that map for each MarkerOptions it
 * receives and returns the new Marker.
 */
package app.injection;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.function.Function;

public final class CallbackFunction implements Function {
	public final GoogleMap markerFactory;

	public CallbackFunction(GoogleMap markerFactory) {
		this.markerFactory = markerFactory;
	}

	/**
	 * andThen and compose only delegate to the interface defaults.
	 */
	public Function andThen(Function function) {
		return Function.super.andThen(function);
	}

	@Override
	public final Object apply(Object obj) {
		// Any input that is not a MarkerOptions fails the cast with ClassCastException.
		return markerFactory.addMarker((MarkerOptions) obj);
	}

	public Function compose(Function function) {
		return Function.super.compose(function);
	}
}
