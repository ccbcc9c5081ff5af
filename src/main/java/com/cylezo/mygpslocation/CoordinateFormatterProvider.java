/*
 * Supplies CoordinateFormatter instances from a Resources provider and a SharedPreferences
 * provider. Each get call pulls both dependencies fresh and builds a new formatter, which also
 * reloads the geoid resource.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Resources;

import javax.inject.Provider;

public final class CoordinateFormatterProvider implements Provider {
  private final Provider resourcesProvider;

  private final Provider preferencesProvider;

  public CoordinateFormatterProvider(
      Provider resourcesProvider, Provider preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CoordinateFormatterProvider create(
      Provider resourcesProvider, Provider preferencesProvider) {
    return new CoordinateFormatterProvider(resourcesProvider, preferencesProvider);
  }

  /**
   * Static entry point that lets callers build a formatter without a provider instance.
   */
  public static CoordinateFormatter provideFormatter(
      Resources resources, SharedPreferences preferences) {
    return new CoordinateFormatter(resources, preferences);
  }

  @Override
  public CoordinateFormatter get() {
    // The casts throw ClassCastException if either provider returns another type.
    return provideFormatter(
        (Resources) resourcesProvider.get(),
        (SharedPreferences) preferencesProvider.get());
  }
}
