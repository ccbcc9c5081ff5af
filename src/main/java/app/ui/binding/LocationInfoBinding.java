/*
 * Binds an included block showing latitude, longitude and UTM text. It has no inflate of its own
 * and is reached only through bind on an existing view, as LocationFragmentBinding does. The three
 * text views are resolved in order, and the first missing one is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;

public final class LocationInfoBinding {
    private final LinearLayout rootView;
    public final TextView latitude;
    public final TextView longitude;
    /**
     * Same object as the private root, because bind casts the root to LinearLayout and passes it
     * in both places.
     */
    public final LinearLayout infoLayout;
    public final TextView utm;
    private LocationInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView latitude,
                                @NonNull TextView longitude, @NonNull LinearLayout infoLayout, @NonNull TextView utm) {
        this.rootView = rootView;
        this.latitude = latitude;
        this.longitude = longitude;
        this.infoLayout = infoLayout;
        this.utm = utm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationInfoBinding bind(@NonNull View rootView) {
        int id = R.id.latitude;
        TextView latitude = ViewBindings.findChildViewById(rootView, R.id.latitude);
        if (latitude != null) {
            id = R.id.longitude;
            TextView longitude = ViewBindings.findChildViewById(rootView, R.id.longitude);
            if (longitude != null) {
                // The cast happens only after both coordinate views are found, so a root of
                // another type fails here with ClassCastException.
                LinearLayout infoLayout = (LinearLayout) rootView;
                id = R.id.utm;
                TextView utm = ViewBindings.findChildViewById(rootView, R.id.utm);
                if (utm != null) {
                    return new LocationInfoBinding(infoLayout, latitude, longitude, infoLayout,
                            utm);
                }
            }
        }
        // Reached only when one of the three text views is absent, with id still naming that view.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
