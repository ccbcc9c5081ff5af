package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Resources;

public final class CoordinateFormatterProvider implements c3.a_2 {
  private final c3.a_2 resourcesProvider;

  private final c3.a_2 preferencesProvider;

  public CoordinateFormatterProvider(
      c3.a_2 resourcesProvider, c3.a_2 preferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CoordinateFormatterProvider create(
      c3.a_2 resourcesProvider, c3.a_2 preferencesProvider) {
    return new CoordinateFormatterProvider(resourcesProvider, preferencesProvider);
  }

  public static CoordinateFormatter provideFormatter(
      Resources resources, SharedPreferences preferences) {
    return new CoordinateFormatter(resources, preferences);
  }

  /**
   * Each get builds a new CoordinateFormatter, and each construction loads the EGM96 resource
   * again, so how this provider is scoped decides how often that happens.
   */
  @Override
  public CoordinateFormatter get() {
    return provideFormatter(
        (Resources) resourcesProvider.get(),
        (SharedPreferences) preferencesProvider.get());
  }
}
