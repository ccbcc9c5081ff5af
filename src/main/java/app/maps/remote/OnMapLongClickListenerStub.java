package app.maps.remote;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickListenerStub extends w1.c_2 implements IOnMapLongClickListener {

    /**
     * The descriptor must match the name the remote caller uses for this listener.
     */
    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    protected final boolean e(int i_code, Parcel data, Parcel reply, int i_flags) {
        // Only code 1 is handled. Any other code returns false and is left to the base class.
        if (i_code != 1)
            return false;

        LatLng position = (LatLng) w1.d_2.a(data, LatLng.CREATOR);
        w1.d_2.b(data);
        this.onMapLongClick(position);
        reply.writeNoException();
        return true;
    }
}
