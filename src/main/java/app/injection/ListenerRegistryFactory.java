package app.injection;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;
import com.cylezo.mygpslocation.ListenerRegistry;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListenerRegistryFactory implements a_2<ListenerRegistry> {
  @Override
  public ListenerRegistry get() {
    return provideListenerRegistry();
  }

  public static ListenerRegistryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListenerRegistry provideListenerRegistry() {
    return b3.b_2.c(ActivityModule.provideListenerRegistry());
  }

  private abstract static class InstanceHolder {
    private static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();
  }
}
