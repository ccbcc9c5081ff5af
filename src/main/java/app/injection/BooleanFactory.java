package app.injection;

import android.content.Context;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BooleanFactory implements a_2<Boolean> {
  private final a_2<Context> context;

  public BooleanFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public Boolean get() {
    return provideBoolean(context.get());
  }

  public static BooleanFactory create(a_2<Context> context) {
    return new BooleanFactory(context);
  }

  // Returns a primitive that get() boxes; each get() asks ActivityModule again.
  public static boolean provideBoolean(Context context) {
    return ActivityModule.isPlayServicesAvailable(context);
  }
}
