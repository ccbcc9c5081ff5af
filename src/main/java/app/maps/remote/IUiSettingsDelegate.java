/*
 * Binder interface for turning map gestures and the compass on or off, each with a single boolean.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUiSettingsDelegate extends IInterface {
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;
}
