/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package b2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/** MarkerOptions. */
public final class e_2 implements Parcelable {
    LatLng position;
    String title;
    boolean draggable;

    /** position. */
    public e_2 q(LatLng position) {
        this.position = position;
        return this;
    }

    /** title. */
    public e_2 r(String title) {
        this.title = title;
        return this;
    }

    /** draggable. */
    public e_2 c(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeString(title);
        dest.writeInt(draggable ? 1 : 0);
    }
}
