package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

// Client-side handle to remote CameraUpdateFactory
public final class CameraUpdateFactoryProxy extends w1.a_2 implements ICameraUpdateFactory {
    CameraUpdateFactoryProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final r1.b_2 zoomBy(float increment) throws RemoteException {
        Parcel data = f();
        data.writeFloat(increment);
        // Code 5 must match zoomBy in the remote interface; 4 is zoomTo.
        Parcel reply = e(5 /* zoomBy */, data);
        r1.b_2 uiSettings = r1.b_2.a_2.f(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, since a recycled Parcel
        // cannot be read.
        reply.recycle();
        return uiSettings;
    }

    @Override
    public final r1.b_2 newLatLng(LatLng location) throws RemoteException {
        Parcel data = f();
        w1.d_2.d(data, location);
        // Code 8 must match newLatLng in the remote interface.
        Parcel reply = e(8 /* newLatLng */, data);
        r1.b_2 uiSettings = r1.b_2.a_2.f(reply.readStrongBinder());
        reply.recycle();
        return uiSettings;
    }
}
