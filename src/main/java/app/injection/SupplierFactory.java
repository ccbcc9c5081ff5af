package app.injection;

import androidx.core.util.Supplier;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SupplierFactory implements Provider<Supplier<byte[]>> {
  private final Provider<DataHub> service;

  public SupplierFactory(Provider<DataHub> service) {
    this.service = service;
  }

  @Override
  public Supplier<byte[]> get() {
    return provideSupplier(service.get());
  }

  public static SupplierFactory create(Provider<DataHub> service) {
    return new SupplierFactory(service);
  }

  // The service comes from the provider on every get() and is passed to
  // ActivityModule.provideSupplier.
  public static Supplier<byte[]> provideSupplier(DataHub service) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideStatusSource(service));
  }
}
