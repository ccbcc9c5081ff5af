package app.injection;

import android.content.Context;

import c3.a_2;

import com.cylezo.mygpslocation.LocationModule;
import com.cylezo.mygpslocation.MotionDetector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RepositoryFactory implements a_2<MotionDetector> {
  private final a_2<Context> context;

  public RepositoryFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public MotionDetector get() {
    return provideRepository(context.get());
  }

  public static RepositoryFactory create(a_2<Context> context) {
    return new RepositoryFactory(context);
  }

  // The context comes from the provider on each get() and is passed to
  // LocationModule.createMotionDetector.
  public static MotionDetector provideRepository(Context context) {
    return b3.b_2.c(LocationModule.createElapsedClock(context));
  }
}
