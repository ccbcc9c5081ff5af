package app.injection;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DualFactory implements Provider<DataHub> {
  private final Provider<PlaceListModel> preferences;

  private final Provider<EventBus> bus;

  public DualFactory(Provider<PlaceListModel> preferences, Provider<EventBus> bus) {
    this.preferences = preferences;
    this.bus = bus;
  }

  @Override
  public DataHub get() {
    return provideCombined(preferences.get(), bus.get());
  }

  public static DualFactory create(Provider<PlaceListModel> preferences, Provider<EventBus> bus) {
    return new DualFactory(preferences, bus);
  }

  public static DataHub provideCombined(PlaceListModel preferences, EventBus bus) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideDataHub(preferences, bus));
  }
}
