/*
 * Provides the MotionDetector that LocationModule.createMotionDetector builds from a context,
 * which is fetched from its provider on each get().
 */
package app.injection;

import android.content.Context;

import com.cylezo.mygpslocation.LocationModule;
import com.cylezo.mygpslocation.MotionDetector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RepositoryFactory implements Provider<MotionDetector> {
  private final Provider<Context> context;

  public RepositoryFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public MotionDetector get() {
    return provideMotionDetector(context.get());
  }

  public static RepositoryFactory create(Provider<Context> context) {
    return new RepositoryFactory(context);
  }

  public static MotionDetector provideMotionDetector(Context context) {
    // checkNotNullFromProvides throws when the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(LocationModule.createMotionDetector(context));
  }
}
