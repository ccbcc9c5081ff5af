package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Each returned value is the type that IGoogleMapDelegate.moveCamera accepts.
 */
public interface ICameraUpdateFactory extends IInterface {
    r1.b_2 zoomBy(float amount) throws RemoteException;

    r1.b_2 newLatLng(LatLng latLng) throws RemoteException;
}
