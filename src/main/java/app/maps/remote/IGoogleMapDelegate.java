package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every call may throw RemoteException. addMarker returns the same type that marker drag callbacks
 * receive.
 */
public interface IGoogleMapDelegate extends IInterface {
    w1.b_2 addMarker(b2.e_2 markerOptions) throws RemoteException;

    void setMapType(int arg) throws RemoteException;
    void moveCamera(r1.b_2 arg) throws RemoteException;

    boolean removeTileOverlay(b2.c_2 arg) throws RemoteException;

    void setLocationSource(r1.b_2 arg) throws RemoteException;

    void setOnMarkerDragListener(IOnMarkerDragListener arg) throws RemoteException;
    void setOnMapLongClickListener(IOnMapLongClickListener arg) throws RemoteException;
    void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener arg) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;
    void setInfoWindowAdapter(IActivatable arg) throws RemoteException;
    IUiSettingsDelegate getUiSettings() throws RemoteException;
}
