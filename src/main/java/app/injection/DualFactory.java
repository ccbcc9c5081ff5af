/*
 * Builds a DataHub by passing a PlaceListModel and an EventBus to ActivityModule.provideDataHub.
 * Each is drawn from its own provider on every get().
 */
package app.injection;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DualFactory implements Provider<DataHub> {
  private final Provider<PlaceListModel> model;

  private final Provider<EventBus> bus;

  public DualFactory(Provider<PlaceListModel> model, Provider<EventBus> bus) {
    this.model = model;
    this.bus = bus;
  }

  @Override
  public DataHub get() {
    // The model provider is called before the bus provider, because Java evaluates arguments from
    // left to right.
    return provideDataHub(model.get(), bus.get());
  }

  public static DualFactory create(Provider<PlaceListModel> model, Provider<EventBus> bus) {
    return new DualFactory(model, bus);
  }

  public static DataHub provideDataHub(PlaceListModel model, EventBus bus) {
    // Throws rather than returning a null hub.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideDataHub(model, bus));
  }
}
