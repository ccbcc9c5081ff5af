/*
 * Binds the card layout used for one overview value, exposing its title and content text views.
 * inflate builds the layout and calls bind. bind requires the content view first and the title
 * second, and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;

public final class OverviewCardBinding {
    private final ConstraintLayout rootView;
    public final TextView content;
    public final TextView title;
    private OverviewCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
                                @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @NonNull
    public static OverviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attachment is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.overview_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewCardBinding bind(@NonNull View rootView) {
        // content is checked before title, so when both are missing only the content id is
        // reported.
        int id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                return new OverviewCardBinding((ConstraintLayout) rootView, content, title);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
