/*
 * Binder callback for a Location update, which OnLocationChangeListenerProxy sends as transaction
 * code 2.
 */
package app.maps.remote;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOnLocationChangeListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
