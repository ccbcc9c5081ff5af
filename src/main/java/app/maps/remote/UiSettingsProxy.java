package app.maps.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Client-side handle to remote IUiSettingsDelegate
public final class UiSettingsProxy extends w1.a_2 implements IUiSettingsDelegate {
    UiSettingsProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = f();
        w1.d_2.c(data, enabled);
        // Code 18 must match setAllGesturesEnabled in the remote interface; each method here has
        // its own number.
        n(18 /* setAllGesturesEnabled */, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = f();
        w1.d_2.c(data, enabled);
        // Code 1 is setCompassEnabled. It must not be confused with 18 above.
        n(1 /* setCompassEnabled */, data);
    }
}
