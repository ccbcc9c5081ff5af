package com.cylezo.mygpslocation;

public final class ElapsedClockProvider implements c3.a_2 {
  private final c3.a_2 motionDetectorProvider;

  public ElapsedClockProvider(c3.a_2 motionDetectorProvider) {
    this.motionDetectorProvider = motionDetectorProvider;
  }

  public static ElapsedClockProvider create(c3.a_2 motionDetectorProvider) {
    return new ElapsedClockProvider(motionDetectorProvider);
  }

  public static LocationFilter.SpeedPolicy provideElapsedSupplier(MotionDetector detector) {
    return (LocationFilter.SpeedPolicy) b3.b_2.c(LocationModule.provideClockSupplier(detector));
  }

  /**
   * Each call asks motionDetectorProvider again, so the policy wraps whatever detector that
   * provider returns; any scoping happens there.
   */
  @Override
  public LocationFilter.SpeedPolicy get() {
    return provideElapsedSupplier((MotionDetector) motionDetectorProvider.get());
  }
}
