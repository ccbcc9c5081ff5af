/*
 * Adapts a MainActivity into a ListenerRegistry.Callback, passing each value given to onNext on to
 * the activity's onLocationChanged.
 */
package app.injection;

import android.location.Location;

import com.cylezo.mygpslocation.ListenerRegistry;
import com.cylezo.mygpslocation.MainActivity;

public final class ActivityRef implements ListenerRegistry.Callback {
	public final MainActivity activity;

	public ActivityRef(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	public final void onNext(Object obj) {
		// The cast throws ClassCastException if the value is not a Location.
		this.activity.onLocationChanged((Location) obj);
	}
}
