/*
 * Supplies a new ListenerRegistry from ActivityModule on every get, checked against null. The
 * factory holds no state, so create hands out one shared instance kept in a nested holder class,
 * which the JVM initializes on first use.
 */
package app.injection;

import com.cylezo.mygpslocation.ActivityModule;
import com.cylezo.mygpslocation.ListenerRegistry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListenerRegistryFactory implements Provider<ListenerRegistry> {
  @Override
  public ListenerRegistry get() {
    return provideListenerRegistry();
  }

  public static ListenerRegistryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListenerRegistry provideListenerRegistry() {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideListenerRegistry());
  }

  private abstract static class InstanceHolder {
    private static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();
  }
}
