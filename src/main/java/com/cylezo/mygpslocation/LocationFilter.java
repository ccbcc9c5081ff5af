/*
 * Adjusts each raw location fix before it is published. Altitude is reduced by the geoid height at
 * that point, slow speeds are zeroed unless the speed policy allows them, and the fix is posted as
 * a sticky event, so subscribers that register later still receive the latest one.
 */
package com.cylezo.mygpslocation;

import android.location.Location;

import org.greenrobot.eventbus.EventBus;

public class LocationFilter {

	private final GeoidModel geoid;
	private final SpeedPolicy speedPolicy;
	private final EventBus eventBus;

	public LocationFilter(GeoidModel geoid, SpeedPolicy speedPolicy, EventBus eventBus) {
		this.geoid = geoid;
		this.speedPolicy = speedPolicy;
		this.eventBus = eventBus;
	}

	interface GeoidModel {
		double geoidHeight(double latitude, double longitude);
	}

	interface SpeedPolicy {
		boolean isSpeedAllowed();
	}

	private void applyAltitudeCorrection(Location location) {
		if (location.hasAltitude()) {
			var correction = geoid.geoidHeight(location.getLatitude(), location.getLongitude());
			// Example: a reported altitude of 100 m where geoidHeight returns 40 becomes 60 m.
			location.setAltitude(location.getAltitude() - correction);
		}
	}

	private void clampSpeed(Location location) {
		// Speeds below 4 km/h are reported as standing still
		var shouldClampSpeed = !speedPolicy.isSpeedAllowed() && location.hasSpeed()
				&& location.getSpeed() < 1.1111112f;

		if (shouldClampSpeed) {
			location.setSpeed(0.0f);

			// The bearing is removed together with the speed, so a clamped fix carries no
			// direction.
			if (location.hasBearing()) {
				location.removeBearing();
			}
		}
	}

	/**
	 * Mutates the fix in place before posting it on the event bus; null is ignored.
	 */
	public void filter(Location location) {
		if (location != null) {
			applyAltitudeCorrection(location);
			clampSpeed(location);

			eventBus.postSticky(location);
		}
	}
}
