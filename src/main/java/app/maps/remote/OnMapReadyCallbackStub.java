package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnMapReadyCallbackStub extends w1.c_2 implements IOnMapReadyCallback {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean e(int i_code, Parcel data, Parcel reply, int i_flags) {
        // Only code 1 means map ready; other codes return false.
        if (i_code != 1)
            return false;

        IGoogleMapDelegate arg0;
        IBinder iBinder = data.readStrongBinder();
        // A null binder is passed on as a null delegate.
        if (iBinder == null) {
            arg0 = null;
        } else {
            IInterface queryLocalInterface = iBinder
                    .queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // In the same process the local object is used directly. Otherwise the binder is
            // wrapped in GoogleMapDelegateProxy.
            if (queryLocalInterface instanceof IGoogleMapDelegate) {
                arg0 = (IGoogleMapDelegate) queryLocalInterface;
            } else {
                arg0 = new GoogleMapDelegateProxy(iBinder);
            }
        }
        w1.d_2.b(data);
        this.onMapReady(arg0);
        reply.writeNoException();
        return true;
    }

}
