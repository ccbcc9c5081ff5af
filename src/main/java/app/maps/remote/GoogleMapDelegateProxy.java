package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Client-side handle to remote IGoogleMapDelegate. The transaction codes number the methods in the
// order IGoogleMapDelegate declares them.
public final class GoogleMapDelegateProxy extends w1.a_2 implements IGoogleMapDelegate {
    GoogleMapDelegateProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    private static IBinder binderOf(IInterface listener) {
        return listener == null ? null : listener.asBinder();
    }

    @Override
    public final w1.b_2 addMarker(b2.e_2 markerOptions) throws RemoteException {
        Parcel data = f();
        w1.d_2.d(data, markerOptions);
        Parcel reply = e(1 /* addMarker */, data);
        w1.b_2 marker = w1.i_2.f(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override
    public final void setMapType(int type) throws RemoteException {
        Parcel data = f();
        data.writeInt(type);
        n(2 /* setMapType */, data);
    }

    @Override
    public final void moveCamera(r1.b_2 update) throws RemoteException {
        Parcel data = f();
        data.writeStrongBinder(binderOf(update));
        n(3 /* moveCamera */, data);
    }

    @Override
    public final boolean removeTileOverlay(b2.c_2 overlay) throws RemoteException {
        Parcel data = f();
        w1.d_2.d(data, overlay);
        Parcel reply = e(4 /* removeTileOverlay */, data);
        boolean removed = reply.readInt() != 0;
        reply.recycle();
        return removed;
    }

    @Override
    public final void setLocationSource(r1.b_2 source) throws RemoteException {
        Parcel data = f();
        data.writeStrongBinder(binderOf(source));
        n(5 /* setLocationSource */, data);
    }

    @Override
    public final void setOnMarkerDragListener(IOnMarkerDragListener listener) throws RemoteException {
        Parcel data = f();
        data.writeStrongBinder(binderOf(listener));
        n(6 /* setOnMarkerDragListener */, data);
    }

    @Override
    public final void setOnMapLongClickListener(IOnMapLongClickListener listener) throws RemoteException {
        Parcel data = f();
        data.writeStrongBinder(binderOf(listener));
        n(7 /* setOnMapLongClickListener */, data);
    }

    @Override
    public final void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener listener)
            throws RemoteException {
        Parcel data = f();
        data.writeStrongBinder(binderOf(listener));
        n(8 /* setOnMyLocationButtonClickListener */, data);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel data = f();
        w1.d_2.c(data, enabled);
        n(9 /* setTrafficEnabled */, data);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel data = f();
        data.writeInt(left);
        data.writeInt(top);
        data.writeInt(right);
        data.writeInt(bottom);
        n(10 /* setPadding */, data);
    }

    @Override
    public final void setInfoWindowAdapter(IActivatable adapter) throws RemoteException {
        Parcel data = f();
        data.writeStrongBinder(binderOf(adapter));
        n(11 /* setInfoWindowAdapter */, data);
    }

    @Override
    public final IUiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel reply = e(12 /* getUiSettings */, f());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        return (local instanceof IUiSettingsDelegate) ? (IUiSettingsDelegate) local : new UiSettingsProxy(binder);
    }
}
