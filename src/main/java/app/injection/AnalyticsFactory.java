package app.injection;

import android.content.Context;

import c3.a_2;

import injection.Analytics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AnalyticsFactory implements a_2<Analytics> {
  private final a_2<Context> context;

  public AnalyticsFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(context.get());
  }

  public static AnalyticsFactory create(a_2<Context> context) {
    return new AnalyticsFactory(context);
  }

  public static Analytics provideAnalytics(Context context) {
    return new Analytics(context);
  }
}
