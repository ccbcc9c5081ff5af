/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package w1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The receiving side of a remote interface: e handles the calls that it knows. */
public abstract class c_2 extends Binder implements IInterface {
    private final String descriptor;

    protected c_2(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return e(code, data, reply, flags);
    }

    protected abstract boolean e(int code, Parcel data, Parcel reply, int flags);
}
