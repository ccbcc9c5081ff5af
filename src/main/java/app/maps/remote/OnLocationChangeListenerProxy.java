package app.maps.remote;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client-side handle to remote onLocationChangeListener
public final class OnLocationChangeListenerProxy extends w1.a_2 implements IOnLocationChangeListener {
    /**
     * The descriptor must equal the remote interface's name or the receiving side rejects the
     * call.
     */
    OnLocationChangeListenerProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel data = f();
        w1.d_2.d(data, location);
        // Code 2 is the remote number for onLocationChanged; changing it calls a different method.
        n(2, data);
    }
}
