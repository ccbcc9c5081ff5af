/*
 * Supplies an Analytics built from a Context. get asks the injected provider for that Context on
 * each call and builds a new Analytics every time, while provideAnalytics takes a Context
 * directly.
 */
package app.injection;

import android.content.Context;

import injection.Analytics;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AnalyticsFactory implements Provider<Analytics> {
  private final Provider<Context> context;

  public AnalyticsFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(context.get());
  }

  public static AnalyticsFactory create(Provider<Context> context) {
    return new AnalyticsFactory(context);
  }

  public static Analytics provideAnalytics(Context context) {
    return new Analytics(context);
  }
}
