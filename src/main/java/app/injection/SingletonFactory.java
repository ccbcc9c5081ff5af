/*
 * Supplies the EventBus from LocationModule.provideEventBus. It needs no dependencies, so one
 * factory instance is enough for everyone.
 */
package app.injection;

import com.cylezo.mygpslocation.LocationModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingletonFactory implements Provider<EventBus> {
  @Override
  public EventBus get() {
    return provideEventBus();
  }

  // Returns the one shared factory; get() still calls LocationModule.provideEventBus each time.
  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus provideEventBus() {
    // Throws rather than passing on a null bus.
    return Preconditions.checkNotNullFromProvides(LocationModule.provideEventBus());
  }

  // The holder class is initialized on first access to INSTANCE, so the factory is built lazily
  // and only once, and JVM class initialization guards against races.
  private abstract static class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
