package app.maps.remote;

import android.os.Parcel;

public abstract class OnMyLocationButtonClickListenerStub
        extends w1.c_2 implements IOnMyLocationButtonClickListener {

    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean e(int i_code, Parcel data, Parcel reply, int i_flags) {
        if (i_code != 1)
            return false;

        // writeNoException must come first, because the caller reads the exception header before
        // the result.
        boolean clicked = onMyLocationButtonClick();
        reply.writeNoException();
        w1.d_2.c(reply, clicked);
        return true;
    }
}
