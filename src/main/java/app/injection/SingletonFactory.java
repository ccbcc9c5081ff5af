package app.injection;

import c3.a_2;

import com.cylezo.mygpslocation.LocationModule;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingletonFactory implements a_2<EventBus> {
  @Override
  public EventBus get() {
    return provideInstance();
  }

  // Returns the one shared factory; get() still calls LocationModule.provideBus each time.
  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus provideInstance() {
    return b3.b_2.c(LocationModule.provideEventBus());
  }

  // The holder class creates INSTANCE on first use, once, through class initialization.
  private abstract static class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
