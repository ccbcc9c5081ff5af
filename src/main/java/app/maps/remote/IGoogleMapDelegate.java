/*
 * Binder interface for driving a remote map. It adds markers, sets map type, style, padding and
 * traffic, and moves the camera with an IObjectWrapper update such as ICameraUpdateFactory
 * returns. It also registers listener binders for marker drags, long clicks and the my-location
 * button. OnMapReadyCallbackStub passes an instance to onMapReady, either the local object or a
 * GoogleMapDelegateProxy.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public interface IGoogleMapDelegate extends IInterface {
    IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    void setMapType(int type) throws RemoteException;
    void moveCamera(IObjectWrapper update) throws RemoteException;

    boolean setMapStyle(MapStyleOptions style) throws RemoteException;

    void setLocationSource(IObjectWrapper source) throws RemoteException;

    void setOnMarkerDragListener(IOnMarkerDragListener listener) throws RemoteException;
    void setOnMapLongClickListener(IOnMapLongClickListener listener) throws RemoteException;
    void setOnMyLocationButtonClickListener(IOnMyLocationButtonClickListener listener) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;
    void setInfoWindowAdapter(IActivatable adapter) throws RemoteException;
    /**
     * UiSettingsProxy implements the returned interface when the settings object lives in another
     * process.
     */
    IUiSettingsDelegate getUiSettings() throws RemoteException;
}
