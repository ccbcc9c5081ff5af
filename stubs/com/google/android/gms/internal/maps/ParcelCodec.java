/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.internal.maps;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reading and writing the values of remote calls. */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    /** A value written by writeParcelable, or null. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when the call carries more than was read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** A presence flag, then the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
