package app.injection;

import androidx.core.util.Supplier;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SupplierFactory implements a_2<Supplier<byte[]>> {
  private final a_2<DataHub> service;

  public SupplierFactory(a_2<DataHub> service) {
    this.service = service;
  }

  @Override
  public Supplier<byte[]> get() {
    return provideSupplier(service.get());
  }

  public static SupplierFactory create(a_2<DataHub> service) {
    return new SupplierFactory(service);
  }

  // The service comes from the provider on every get() and is passed to
  // ActivityModule.provideSupplier.
  public static Supplier<byte[]> provideSupplier(DataHub service) {
    return b3.b_2.c(ActivityModule.provideStatusSource(service));
  }
}
