/*
 * Forwards a location update to a remote listener and returns no value. onLocationChanged writes
 * the interface token, then the Location as a parcelable, then sends transaction 2.
 */
package app.maps.remote;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteProxy;

// Client-side handle to remote onLocationChangeListener
public final class OnLocationChangeListenerProxy extends RemoteProxy implements IOnLocationChangeListener {
    /**
     * The descriptor must match the one the remote listener answers to.
     */
    OnLocationChangeListenerProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeParcelable(data, location);
        // Code 2 must match onLocationChanged on the remote side; no reply value is read.
        transactAndReadExceptionReturnVoid(2, data);
    }
}
