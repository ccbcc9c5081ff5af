/*
 * Sends UI-setting changes to a remote IUiSettingsDelegate. Each method writes the interface token
 * and one boolean, then sends a numbered transaction that returns no value. The codes follow the
 * remote side's numbering, not the order of the methods here.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteProxy;

// Client-side handle to remote IUiSettingsDelegate
public final class UiSettingsProxy extends RemoteProxy implements IUiSettingsDelegate {
    /**
     * The descriptor must match the one the remote settings object answers to.
     */
    UiSettingsProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeBoolean(data, enabled);
        // Code 18 must match setAllGesturesEnabled on the remote side.
        transactAndReadExceptionReturnVoid(18 /* setAllGesturesEnabled */, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelCodec.writeBoolean(data, enabled);
        // Code 1 must match setCompassEnabled on the remote side.
        transactAndReadExceptionReturnVoid(1 /* setCompassEnabled */, data);
    }
}
