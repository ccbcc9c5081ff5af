/*
 * Supplies the LocationFilter.SpeedPolicy that LocationModule builds from a MotionDetector. Each
 * get call asks the detector provider again and delegates to the static provideSpeedPolicy.
 */
package com.cylezo.mygpslocation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ElapsedClockProvider implements Provider {
  private final Provider motionDetectorProvider;

  public ElapsedClockProvider(Provider motionDetectorProvider) {
    this.motionDetectorProvider = motionDetectorProvider;
  }

  public static ElapsedClockProvider create(Provider motionDetectorProvider) {
    return new ElapsedClockProvider(motionDetectorProvider);
  }

  public static LocationFilter.SpeedPolicy provideSpeedPolicy(MotionDetector detector) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LocationModule.provideSpeedPolicy(detector));
  }

  @Override
  public LocationFilter.SpeedPolicy get() {
    return provideSpeedPolicy((MotionDetector) motionDetectorProvider.get());
  }
}
