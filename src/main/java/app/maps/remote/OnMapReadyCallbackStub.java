/*
 * Receives the map-ready transaction, turns the incoming binder into an IGoogleMapDelegate and
 * calls the subclass's onMapReady with it. A binder from this process gives back its local object
 * through queryLocalInterface. Any other binder is wrapped in a new GoogleMapDelegateProxy. A null
 * binder is passed on as a null delegate, so onMapReady must handle null.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteStub;

public abstract class OnMapReadyCallbackStub extends RemoteStub implements IOnMapReadyCallback {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; other codes return false without reading data.
        if (code != 1)
            return false;

        IGoogleMapDelegate delegate;
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            delegate = null;
        } else {
            // The descriptor must match the one the local delegate was registered under, or a
            // local delegate would be wrapped in a proxy.
            IInterface local = binder
                    .queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (local instanceof IGoogleMapDelegate) {
                delegate = (IGoogleMapDelegate) local;
            } else {
                // A binder from another process gets a proxy, so calls on it become transactions.
                delegate = new GoogleMapDelegateProxy(binder);
            }
        }
        ParcelCodec.enforceNoDataAvail(data);
        this.onMapReady(delegate);
        reply.writeNoException();
        return true;
    }

}
