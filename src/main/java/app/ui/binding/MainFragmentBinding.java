/*
 * Binds the main overview screen, a scrolling layout holding seven OverviewCard views for
 * accuracy, altitude, bearing, latitude, longitude, speed and UTM. inflate creates the view tree
 * and passes it to bind. bind resolves the cards one after another in that exact order and stops
 * at the first absent one. Because each lookup is nested inside the previous check, later cards
 * are not searched once one is missing. A binding is produced only when all seven exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.OverviewCard;
import com.cylezo.mygpslocation.pro.R;

public final class MainFragmentBinding {
    private final ScrollView rootView;
    /**
     * Every card field is non-null once construction succeeds, because bind calls the constructor
     * only after every lookup has returned a view.
     */
    public final OverviewCard accuracy;
    public final OverviewCard altitude;
    public final OverviewCard bearing;
    public final OverviewCard latitude;
    public final OverviewCard longitude;
    public final OverviewCard speed;
    public final OverviewCard utm;
    private MainFragmentBinding(@NonNull ScrollView rootView, @NonNull OverviewCard accuracy, @NonNull OverviewCard altitude,
                                @NonNull OverviewCard bearing, @NonNull OverviewCard latitude, @NonNull OverviewCard longitude,
                                @NonNull OverviewCard speed, @NonNull OverviewCard utm) {
        this.rootView = rootView;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.bearing = bearing;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.utm = utm;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the optional addView below does, and it requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static MainFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. For example, if accuracy, altitude and bearing are
        // found but latitude is not, id is R.id.latitude and the message names that view.
        int id = R.id.accuracy;
        OverviewCard accuracy = ViewBindings.findChildViewById(rootView, R.id.accuracy);
        if (accuracy != null) {
            id = R.id.altitude;
            OverviewCard altitude = ViewBindings.findChildViewById(rootView, R.id.altitude);
            if (altitude != null) {
                id = R.id.bearing;
                OverviewCard bearing = ViewBindings.findChildViewById(rootView, R.id.bearing);
                if (bearing != null) {
                    id = R.id.latitude;
                    OverviewCard latitude = ViewBindings.findChildViewById(rootView, R.id.latitude);
                    if (latitude != null) {
                        id = R.id.longitude;
                        OverviewCard longitude = ViewBindings.findChildViewById(rootView, R.id.longitude);
                        if (longitude != null) {
                            id = R.id.speed;
                            OverviewCard speed = ViewBindings.findChildViewById(rootView, R.id.speed);
                            if (speed != null) {
                                id = R.id.utm;
                                OverviewCard utm = ViewBindings.findChildViewById(rootView, R.id.utm);
                                if (utm != null) {
                                    // The root must be a ScrollView, or this cast throws
                                    // ClassCastException.
                                    return new MainFragmentBinding((ScrollView) rootView, accuracy, altitude, bearing,
                                            latitude, longitude, speed, utm);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
