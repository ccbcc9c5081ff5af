package com.cylezo.mygpslocation;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new LocationFilter on every get(). Nothing is cached here, so sharing one filter has to
 * be arranged by whatever wraps this provider.
 */
public final class LocationControllerFactory implements Provider {
  private final Provider sourceFactoryProvider;

  private final Provider supplierProvider;

  private final Provider eventBusProvider;

  public LocationControllerFactory(
      Provider sourceFactoryProvider,
      Provider supplierProvider,
      Provider eventBusProvider) {
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.supplierProvider = supplierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static LocationControllerFactory create(
      Provider sourceFactoryProvider,
      Provider supplierProvider,
      Provider eventBusProvider) {
    return new LocationControllerFactory(sourceFactoryProvider, supplierProvider, eventBusProvider);
  }

  /**
   * Argument order follows the LocationFilter constructor: source factory, speed policy, bus. The
   * casts throw ClassCastException if a provider supplies the wrong type.
   */
  public static LocationFilter newInstance(
      Object sourceFactory, Object supplier, EventBus eventBus) {
    return new LocationFilter(
        (LocationFilter.GeoidModel) sourceFactory, (LocationFilter.SpeedPolicy) supplier, eventBus);
  }

  @Override
  public LocationFilter get() {
    return newInstance(
        sourceFactoryProvider.get(),
        supplierProvider.get(),
        (EventBus) eventBusProvider.get());
  }
}
