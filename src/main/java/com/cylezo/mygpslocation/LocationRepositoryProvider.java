/*
 * Supplies a CsvExporter built by ActivityModule from a Context, a CoordinateFormatter and an
 * EventBus. Each get call pulls all three from their providers and builds the exporter through the
 * static provideCsvExporter. That method casts the formatter and throws NullPointerException if
 * the module returns null.
 */
package com.cylezo.mygpslocation;

import android.content.Context;

import dagger.internal.Preconditions;

import export.csv.CsvExporter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocationRepositoryProvider implements Provider {
  private final Provider contextProvider;

  private final Provider formatterProvider;

  private final Provider eventBusProvider;

  public LocationRepositoryProvider(
      Provider contextProvider,
      Provider formatterProvider,
      Provider eventBusProvider) {
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static LocationRepositoryProvider create(
      Provider contextProvider,
      Provider formatterProvider,
      Provider eventBusProvider) {
    return new LocationRepositoryProvider(contextProvider, formatterProvider, eventBusProvider);
  }

  public static CsvExporter provideCsvExporter(
      Context context, Object formatter, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(
        ActivityModule.provideCsvExporter(context, (CoordinateFormatter) formatter, eventBus));
  }

  @Override
  public CsvExporter get() {
    return provideCsvExporter(
        (Context) contextProvider.get(), formatterProvider.get(), (EventBus) eventBusProvider.get());
  }
}
