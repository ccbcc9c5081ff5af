package com.cylezo.mygpslocation;

public final class LocationControllerProvider implements c3.a_2 {
  /**
   * INSTANCE is created on the first instance() call, and class initialization makes that creation
   * thread-safe.
   */
  private abstract static class SingletonHolder {
    private static final LocationControllerProvider INSTANCE = new LocationControllerProvider();
  }

  public static LocationControllerProvider instance() {
    return SingletonHolder.INSTANCE;
  }

  public static LocationFilter.GeoidModel provide() {
    return (LocationFilter.GeoidModel) b3.b_2.c(LocationModule.provideSourceFactory());
  }

  @Override
  public LocationFilter.GeoidModel get() {
    return provide();
  }
}
