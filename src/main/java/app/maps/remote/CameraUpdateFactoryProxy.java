/*
 * Sends camera-update requests over a binder to a remote factory and returns the updates it
 * builds. Each method takes a parcel from obtainAndWriteInterfaceToken, writes its one argument
 * and sends a numbered transaction. It then unwraps the strong binder in the reply into an
 * IObjectWrapper. The numbers sent must match the remote side's numbering, or the wrong remote
 * method runs.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteProxy;
import com.google.android.gms.maps.model.LatLng;

// Client-side handle to remote CameraUpdateFactory
public final class CameraUpdateFactoryProxy extends RemoteProxy implements ICameraUpdateFactory {
    /**
     * The descriptor string must be the one the remote factory was registered under.
     */
    CameraUpdateFactoryProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper zoomBy(float increment) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeFloat(increment);
        // Code 5 must match zoomBy in the remote interface; 4 is zoomTo.
        Parcel reply = transactAndReadException(5 /* zoomBy */, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, so it must not be used past
        // this point.
        reply.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng location) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeParcelable(data, location);
        // Code 8 must match newLatLng in the remote interface.
        Parcel reply = transactAndReadException(8 /* newLatLng */, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}
