package app.injection;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DualFactory implements a_2<DataHub> {
  private final a_2<PlaceListModel> preferences;

  private final a_2<EventBus> bus;

  public DualFactory(a_2<PlaceListModel> preferences, a_2<EventBus> bus) {
    this.preferences = preferences;
    this.bus = bus;
  }

  @Override
  public DataHub get() {
    return provideCombined(preferences.get(), bus.get());
  }

  public static DualFactory create(a_2<PlaceListModel> preferences, a_2<EventBus> bus) {
    return new DualFactory(preferences, bus);
  }

  public static DataHub provideCombined(PlaceListModel preferences, EventBus bus) {
    return b3.b_2.c(ActivityModule.provideDataHub(preferences, bus));
  }
}
