package com.cylezo.mygpslocation;

import android.content.Context;

import export.csv.CsvExporter;

import org.greenrobot.eventbus.EventBus;

/**
 * Each get builds a new CsvExporter with its own PlaceDao lookup. formatterProvider is resolved on
 * each call too, so any sharing depends on how the providers are scoped.
 */
public final class LocationRepositoryProvider implements c3.a_2 {
  private final c3.a_2 contextProvider;

  private final c3.a_2 formatterProvider;

  private final c3.a_2 eventBusProvider;

  public LocationRepositoryProvider(
      c3.a_2 contextProvider,
      c3.a_2 formatterProvider,
      c3.a_2 eventBusProvider) {
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static LocationRepositoryProvider create(
      c3.a_2 contextProvider,
      c3.a_2 formatterProvider,
      c3.a_2 eventBusProvider) {
    return new LocationRepositoryProvider(contextProvider, formatterProvider, eventBusProvider);
  }

  /**
   * formatter arrives as Object and is cast; anything other than a CoordinateFormatter throws
   * ClassCastException.
   */
  public static CsvExporter provideLocationStore(
      Context context, Object formatter, EventBus eventBus) {
    return (CsvExporter) b3.b_2.c(
        ActivityModule.provideLocationRepository(context, (CoordinateFormatter) formatter, eventBus));
  }

  @Override
  public CsvExporter get() {
    return provideLocationStore(
        (Context) contextProvider.get(), formatterProvider.get(), (EventBus) eventBusProvider.get());
  }
}
