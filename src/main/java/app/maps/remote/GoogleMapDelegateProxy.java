/*
 * Turns each map call into one Binder transaction on the wrapped IBinder. A method takes a parcel
 * that already holds the interface token, writes its arguments in a fixed order and sends it under
 * its own transaction code. Calls with a result read it from the reply before recycling the reply.
 * Listener and wrapper arguments travel as binders, while option objects are flattened through
 * ParcelCodec. Every method declares RemoteException for a failed transaction.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteProxy;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;
import com.google.android.gms.maps.model.internal.MarkerDelegates;

// Client-side handle to remote IGoogleMapDelegate. The transaction codes number the methods in the
// order IGoogleMapDelegate declares them.
public final class GoogleMapDelegateProxy extends RemoteProxy implements IGoogleMapDelegate {
    /**
     * Package-private, so only code in this package can wrap a binder this way.
     */
    GoogleMapDelegateProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    /**
     * A null listener is sent as a null binder instead of causing a NullPointerException.
     */
    private static IBinder binderOf(IInterface listener) {
        return listener == null ? null : listener.asBinder();
    }

    @Override
    public final IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // MarkerOptions is flattened into the same parcel after the token. A Parcel is read
        // sequentially, so the receiver takes fields in the order they were written.
        ParcelCodec.writeParcelable(data, markerOptions);
        Parcel reply = transactAndReadException(1 /* addMarker */, data);
        // The reply holds a binder for the created marker, and it is wrapped before recycle
        // because a recycled parcel must not be read.
        IMarkerDelegate marker = MarkerDelegates.asInterface(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override
    public final void setMapType(int type) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(type);
        transactAndReadExceptionReturnVoid(2 /* setMapType */, data);
    }

    @Override
    public final void moveCamera(IObjectWrapper update) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(binderOf(update));
        transactAndReadExceptionReturnVoid(3 /* moveCamera */, data);
    }

    @Override
    public final boolean setMapStyle(MapStyleOptions style) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeParcelable(data, style);
        Parcel reply = transactAndReadException(4 /* setMapStyle */, data);
        // The remote side answers with an int: any nonzero value counts as applied and zero as not
        // applied.
        boolean applied = reply.readInt() != 0;
        reply.recycle();
        return applied;
    }

    @Override
    public final void setLocationSource(IObjectWrapper source) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(binderOf(source));
        transactAndReadExceptionReturnVoid(5 /* setLocationSource */, data);
    }

    @Override
    public final void setOnMarkerDragListener(IOnMarkerDragListener listener) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(binderOf(listener));
        transactAndReadExceptionReturnVoid(6 /* setOnMarkerDragListener */, data);
    }

    @Override
    public final void setOnMapLongClickListener(IOnMapLongClickListener listener) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(binderOf(listener));
        transactAndReadExceptionReturnVoid(7 /* setOnMapLongClickListener */, data);
    }

    @Override
    public final void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener listener)
            throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(binderOf(listener));
        transactAndReadExceptionReturnVoid(8 /* setOnMyLocationButtonClickListener */, data);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeBoolean(data, enabled);
        transactAndReadExceptionReturnVoid(9 /* setTrafficEnabled */, data);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The four ints go in left, top, right, bottom order. The receiver reads them by position,
        // so swapping two writes swaps those edges.
        data.writeInt(left);
        data.writeInt(top);
        data.writeInt(right);
        data.writeInt(bottom);
        transactAndReadExceptionReturnVoid(10 /* setPadding */, data);
    }

    @Override
    public final void setInfoWindowAdapter(IActivatable adapter) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(binderOf(adapter));
        transactAndReadExceptionReturnVoid(11 /* setInfoWindowAdapter */, data);
    }

    @Override
    public final IUiSettingsDelegate getUiSettings() throws RemoteException {
        // A call with no arguments still sends a parcel that carries the interface token.
        Parcel reply = transactAndReadException(12 /* getUiSettings */, obtainAndWriteInterfaceToken());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // A null binder in the reply yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns the object itself when the binder lives in this process, so
        // in-process calls skip parceling. Otherwise, or when the local object is not an
        // IUiSettingsDelegate, the binder is wrapped in a UiSettingsProxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        return (local instanceof IUiSettingsDelegate) ? (IUiSettingsDelegate) local : new UiSettingsProxy(binder);
    }
}
