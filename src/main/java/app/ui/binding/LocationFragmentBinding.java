/*
 * Binds the location screen layout, holding its map fragment container and a nested binding for
 * the included location info block. bind first requires the map container, then finds the info
 * block's root view and delegates to LocationInfoBinding.bind. As a result, a missing coordinate
 * or UTM text inside that block surfaces as that class's exception, not this one. Only the
 * three-argument inflate is offered here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;

public final class LocationFragmentBinding {
    private final FrameLayout rootView;
    /**
     * Nested binding built from the mapLocation child rather than a plain view, giving direct
     * access to that block's text fields.
     */
    public final LocationInfoBinding mapLocation;
    public final FragmentContainerView mapFragment;
    private LocationFragmentBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView mapFragment,
                                    @NonNull LocationInfoBinding mapLocation) {
        this.rootView = rootView;
        this.mapFragment = mapFragment;
        this.mapLocation = mapLocation;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the optional addView below does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.location_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.mapFragment;
        FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, R.id.mapFragment);
        if (mapFragment != null) {
            id = R.id.mapLocation;
            View mapLocation = ViewBindings.findChildViewById(rootView, R.id.mapLocation);
            if (mapLocation != null) {
                // This call throws on its own if the included block lacks any of its required
                // children.
                LocationInfoBinding mapLocationBinding = LocationInfoBinding.bind(mapLocation);
                // The root must be a FrameLayout, or this cast throws.
                return new LocationFragmentBinding((FrameLayout) rootView, mapFragment, mapLocationBinding);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
