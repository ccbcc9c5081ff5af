/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package w1;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reading and writing the values of remote calls. */
public final class d_2 {
    private d_2() {
    }

    /** A value written by d, or null. */
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when the call carries more than was read. */
    public static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }

    public static void c(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** A presence flag, then the value. */
    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
