/*
 * Builds a LocationFilter from a geoid model, a speed policy and an EventBus. Each get call asks
 * the three providers once each, in that order, and passes the results to newInstance, so each
 * call creates a separate filter.
 */
package com.cylezo.mygpslocation;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocationControllerFactory implements Provider {
  /**
   * Its value is passed on untyped and is cast to LocationFilter.GeoidModel only inside
   * newInstance.
   */
  private final Provider geoidModelProvider;

  private final Provider speedPolicyProvider;

  private final Provider eventBusProvider;

  public LocationControllerFactory(
      Provider geoidModelProvider,
      Provider speedPolicyProvider,
      Provider eventBusProvider) {
    this.geoidModelProvider = geoidModelProvider;
    this.speedPolicyProvider = speedPolicyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static LocationControllerFactory create(
      Provider geoidModelProvider,
      Provider speedPolicyProvider,
      Provider eventBusProvider) {
    return new LocationControllerFactory(geoidModelProvider, speedPolicyProvider, eventBusProvider);
  }

  /**
   * Argument order follows the LocationFilter constructor: geoid model, speed policy, bus. The
   * casts throw ClassCastException if a provider supplies the wrong type.
   */
  public static LocationFilter newInstance(
      Object geoidModel, Object speedPolicy, EventBus eventBus) {
    return new LocationFilter(
        (LocationFilter.GeoidModel) geoidModel, (LocationFilter.SpeedPolicy) speedPolicy, eventBus);
  }

  @Override
  public LocationFilter get() {
    return newInstance(
        geoidModelProvider.get(),
        speedPolicyProvider.get(),
        (EventBus) eventBusProvider.get());
  }
}
