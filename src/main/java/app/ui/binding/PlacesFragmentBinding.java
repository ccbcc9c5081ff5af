/*
 * Binds the places list screen, a coordinator layout with a floating action button, a RecyclerView
 * for the places and a SearchView. inflate creates the tree and passes it to bind. bind looks up
 * the button, the list and the search field in that order, and throws naming the first one
 * missing. All three are required, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlacesFragmentBinding {
    private final CoordinatorLayout rootView;
    public final FloatingActionButton fab;
    public final RecyclerView placesRecycler;
    public final SearchView searchView;
    private PlacesFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
                                  @NonNull RecyclerView placesRecycler, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.fab = fab;
        this.placesRecycler = placesRecycler;
        this.searchView = searchView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlacesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attachment is done manually below, so a non-null parent is required when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.places_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlacesFragmentBinding bind(@NonNull View rootView) {
        // id follows each lookup. For example, if fab and places_recycler exist but searchView
        // does not, id ends at R.id.searchView and the message names it.
        int id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
        if (fab != null) {
            id = R.id.places_recycler;
            RecyclerView placesRecycler = ViewBindings.findChildViewById(rootView, R.id.places_recycler);
            if (placesRecycler != null) {
                id = R.id.searchView;
                SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.searchView);
                if (searchView != null) {
                    // The root must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    return new PlacesFragmentBinding((CoordinatorLayout) rootView, fab, placesRecycler, searchView);
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, so the message
        // identifies the missing view by name rather than by number.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
