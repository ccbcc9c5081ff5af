/*
 * Ties the main activity layout to typed references for its drawer, navigation view, toolbar and
 * content container. Callers get an instance either by inflating the layout through one of the two
 * inflate methods or by wrapping an already inflated view with bind. Both paths end in bind, which
 * resolves every required view once and fails fast if any is absent. The fields are final and set
 * only in the constructor, so a binding never changes after creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    /**
     * Refers to the same object as the private root, because bind passes the cast root in both
     * positions.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final Toolbar toolbar;
    public final FrameLayout container;
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
                                @NonNull DrawerLayout drawerLayout,
                                @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. A
        // non-null parent still lets the inflater build matching layout params. When
        // attachToParent is true, parent must be non-null or the addView call throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup now being tried, so the exception below names
        // exactly the view that failed. For example, a found container but a missing nav_view
        // leaves id at R.id.nav_view.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            // The root itself must be a DrawerLayout, otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
            if (navView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    return new ActivityMainBinding(drawerLayout, container, drawerLayout, navView,
                            toolbar);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
