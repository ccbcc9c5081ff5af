/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package w1;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a marker's binder into its interface. */
public final class i_2 {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private i_2() {
    }

    public static b_2 f(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof b_2) {
            return (b_2) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends a_2 implements b_2 {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
