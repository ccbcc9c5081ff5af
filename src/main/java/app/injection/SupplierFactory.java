/*
 * Provides a Supplier of backup bytes that ActivityModule builds from the DataHub another provider
 * gives.
 */
package app.injection;

import androidx.core.util.Supplier;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SupplierFactory implements Provider<Supplier<byte[]>> {
  // Only the way to obtain the hub is stored, not the hub itself.
  private final Provider<DataHub> hub;

  public SupplierFactory(Provider<DataHub> hub) {
    this.hub = hub;
  }

  @Override
  public Supplier<byte[]> get() {
    return provideBackupDataSupplier(hub.get());
  }

  public static SupplierFactory create(Provider<DataHub> hub) {
    return new SupplierFactory(hub);
  }

  // The hub comes from the provider on every get() and is passed to
  // ActivityModule.provideBackupDataSupplier.
  public static Supplier<byte[]> provideBackupDataSupplier(DataHub hub) {
    // Throws instead of handing out a null supplier.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideBackupDataSupplier(hub));
  }
}
