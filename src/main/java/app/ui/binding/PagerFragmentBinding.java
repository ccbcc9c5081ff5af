/*
 * Binds the pager screen layout, exposing its ViewPager2 and TabLayout. Both inflate and bind lead
 * into one lookup sequence, with the pager first and the tab layout second. The first view found
 * absent is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.tabs.TabLayout;

public final class PagerFragmentBinding {
    private final LinearLayout rootView;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    private PagerFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attachment is done manually below, and a non-null parent is required when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.pager_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager != null) {
            // The resource id is spelled tablayout while the field is tabLayout, and the lookup
            // uses the id exactly as written.
            id = R.id.tablayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tablayout);
            if (tabLayout != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new PagerFragmentBinding((LinearLayout) rootView, pager, tabLayout);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
