package app.injection;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DualFactory implements a_2<DataHub> {
  private final a_2<DataSource> preferences;

  private final a_2<v3.c_2> bus;

  public DualFactory(a_2<DataSource> preferences, a_2<v3.c_2> bus) {
    this.preferences = preferences;
    this.bus = bus;
  }

  @Override
  public DataHub get() {
    return provideCombined(preferences.get(), bus.get());
  }

  public static DualFactory create(a_2<DataSource> preferences, a_2<v3.c_2> bus) {
    return new DualFactory(preferences, bus);
  }

  public static DataHub provideCombined(DataSource preferences, v3.c_2 bus) {
    return b3.b_2.c(ActivityModule.provideCombined(preferences, bus));
  }
}
