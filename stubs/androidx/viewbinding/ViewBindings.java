/*
 * Stand-in for the view binding runtime (androidx.databinding:viewbinding), which is served only
 * from Google's repository.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** The member that the bindings call. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with this id among the root's descendants, the root itself left out. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
