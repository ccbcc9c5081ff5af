/*
 * Binder interface that lets a host fragment forward each lifecycle callback to a remote map
 * delegate. It also covers initialize, view creation and getMapAsync, which registers an
 * IOnMapReadyCallback to receive the map. Each method declares RemoteException.
 */
package app.maps.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface IMapFragmentDelegate extends IInterface {
    void getMapAsync(IOnMapReadyCallback onMapReadyCallback) throws RemoteException;

    // Fragment methods
    void onCreate(Bundle savedInstanceState) throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
    void onSaveInstanceState(Bundle outState) throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onDestroyView() throws RemoteException;
    void onDestroy() throws RemoteException;

    /**
     * Inflater, container and the returned view all cross as IObjectWrapper, not as their own
     * types.
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;
    void initialize(IObjectWrapper context, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException;
}
