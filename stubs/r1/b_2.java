/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package r1;

import android.os.IBinder;
import android.os.IInterface;

/** An object handed across the remote interface by reference. */
public interface b_2 extends IInterface {
    /** Turns a binder into the interface. */
    abstract class a_2 extends w1.c_2 implements b_2 {
        private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        protected a_2() {
            super(DESCRIPTOR);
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

        private static final class Proxy extends w1.a_2 implements b_2 {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
