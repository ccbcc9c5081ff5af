package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SharedPreferencesFactory implements a_2<SharedPreferences> {
  private final a_2<Context> context;

  public SharedPreferencesFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(context.get());
  }

  public static SharedPreferencesFactory create(a_2<Context> context) {
    return new SharedPreferencesFactory(context);
  }

  // Each get() asks the context provider again and passes its result to
  // ActivityModule.provideSharedPreferences.
  public static SharedPreferences provideSharedPreferences(Context context) {
    return b3.b_2.c(ActivityModule.providePreferences(context));
  }
}
