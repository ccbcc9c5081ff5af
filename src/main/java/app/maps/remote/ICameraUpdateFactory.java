/*
 * Binder interface whose two methods each return a camera update as an IObjectWrapper, one built
 * from a zoom amount and one from a LatLng.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface ICameraUpdateFactory extends IInterface {
    IObjectWrapper zoomBy(float amount) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
}
