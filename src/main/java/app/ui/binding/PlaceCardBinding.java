/*
 * Binds a place card, a CardView holding a toolbar plus text views for altitude, bearing,
 * distance, latitude, longitude and UTM, along with table rows that contain them. bind resolves
 * the views in a fixed nested order and throws at the first required one that is absent. Three
 * rows, latitudeLayout, latlonLayout and longitudeLayout, are looked up without being required and
 * may be stored as null. This lets the same class bind whether or not those rows are in the
 * inflated layout. Callers must check those three fields for null before use; every other field is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;

public final class PlaceCardBinding {
    private final CardView rootView;
    public final TextView altitude;
    public final TableRow altitudeLayout;
    public final TextView bearing;
    public final Toolbar cardToolbar;
    public final TextView distance;
    public final TextView latitude;
    /**
     * May be null when the inflated layout has no such row, and the same holds for latlonLayout
     * and longitudeLayout.
     */
    public final TableRow latitudeLayout;
    public final TableRow latlonLayout;
    public final TextView longitude;
    public final TableRow longitudeLayout;
    public final TextView utm;
    public final TableRow utmLayout;
    /**
     * Three TableRow parameters are marked nullable to match the unchecked lookups in bind.
     */
    private PlaceCardBinding(@NonNull CardView rootView, @NonNull TextView altitude,
                             @NonNull TableRow altitudeLayout, @NonNull TextView bearing,
                             @NonNull Toolbar cardToolbar, @NonNull TextView distance, @NonNull TextView latitude,
                             @Nullable TableRow latitudeLayout, @Nullable TableRow latlonLayout,
                             @NonNull TextView longitude, @Nullable TableRow longitudeLayout, @NonNull TextView utm,
                             @NonNull TableRow utmLayout) {
        this.rootView = rootView;
        this.altitude = altitude;
        this.altitudeLayout = altitudeLayout;
        this.bearing = bearing;
        this.cardToolbar = cardToolbar;
        this.distance = distance;
        this.latitude = latitude;
        this.latitudeLayout = latitudeLayout;
        this.latlonLayout = latlonLayout;
        this.longitude = longitude;
        this.longitudeLayout = longitudeLayout;
        this.utm = utm;
        this.utmLayout = utmLayout;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }
    @NonNull
    public static PlaceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater never attaches; addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.place_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static PlaceCardBinding bind(@NonNull View rootView) {
        // Required views are checked in this order: altitude, altitude_layout, bearing,
        // card_toolbar, distance, latitude, longitude, utm, utm_layout. id follows along, so the
        // exception names the first one missing.
        int id = R.id.altitude;
        TextView altitude = ViewBindings.findChildViewById(rootView, R.id.altitude);
        if (altitude != null) {
            id = R.id.altitude_layout;
            TableRow altitudeLayout = ViewBindings.findChildViewById(rootView, R.id.altitude_layout);
            if (altitudeLayout != null) {
                id = R.id.bearing;
                TextView bearing = ViewBindings.findChildViewById(rootView, R.id.bearing);
                if (bearing != null) {
                    id = R.id.card_toolbar;
                    Toolbar cardToolbar = ViewBindings.findChildViewById(rootView, R.id.card_toolbar);
                    if (cardToolbar != null) {
                        id = R.id.distance;
                        TextView distance = ViewBindings.findChildViewById(rootView, R.id.distance);
                        if (distance != null) {
                            id = R.id.latitude;
                            TextView latitude = ViewBindings.findChildViewById(rootView, R.id.latitude);
                            if (latitude != null) {
                                // These rows exist only in some layout variants and may be missing
                                TableRow latitudeLayout = ViewBindings.findChildViewById(rootView, R.id.latitude_layout);
                                // Neither row sets id, so their absence never triggers the
                                // exception and nulls pass straight into the constructor.
                                TableRow latlonLayout = ViewBindings.findChildViewById(rootView, R.id.latlon_layout);
                                id = R.id.longitude;
                                TextView longitude = ViewBindings.findChildViewById(rootView, R.id.longitude);
                                if (longitude != null) {
                                    // Like the two rows above, this lookup is not checked. If
                                    // longitude itself is missing, id is R.id.longitude and the
                                    // throw names it, even though the optional rows were already
                                    // searched.
                                    TableRow longitudeLayout =
                                            ViewBindings.findChildViewById(rootView, R.id.longitude_layout);
                                    id = R.id.utm;
                                    TextView utm = ViewBindings.findChildViewById(rootView, R.id.utm);
                                    if (utm != null) {
                                        id = R.id.utm_layout;
                                        TableRow utmLayout =
                                                ViewBindings.findChildViewById(rootView, R.id.utm_layout);
                                        // utm_layout is required, unlike the latitude and
                                        // longitude rows, so a card without it cannot be bound.
                                        if (utmLayout != null) {
                                            // The root must be a CardView, or this cast throws
                                            // ClassCastException.
                                            return new PlaceCardBinding((CardView) rootView, altitude,
                                                    altitudeLayout, bearing, cardToolbar, distance,
                                                    latitude, latitudeLayout, latlonLayout, longitude,
                                                    longitudeLayout, utm, utmLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
