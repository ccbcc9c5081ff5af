/*
 * Supplies LocationFilter.GeoidModel values through one shared provider object. Each get call
 * delegates to LocationModule.provideGeoidModel and null-checks the result.
 */
package com.cylezo.mygpslocation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationControllerProvider implements Provider {
  /**
   * The nested holder class is initialised on the first instance() call, and JVM class
   * initialisation creates INSTANCE once even with concurrent callers.
   */
  private abstract static class SingletonHolder {
    private static final LocationControllerProvider INSTANCE = new LocationControllerProvider();
  }

  public static LocationControllerProvider instance() {
    return SingletonHolder.INSTANCE;
  }

  public static LocationFilter.GeoidModel provideGeoidModel() {
    return Preconditions.checkNotNullFromProvides(LocationModule.provideGeoidModel());
  }

  @Override
  public LocationFilter.GeoidModel get() {
    return provideGeoidModel();
  }
}
