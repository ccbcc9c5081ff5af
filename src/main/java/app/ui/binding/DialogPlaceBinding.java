/*
 * Wraps the place dialog layout, exposing its altitude switch and its title text field as typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up both children in a
 * fixed order, the switch first, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.cylezo.mygpslocation.pro.R;

public final class DialogPlaceBinding {
    private final LinearLayout rootView;
    public final SwitchCompat saveAltitudeSwitch;
    public final EditText title;
    private DialogPlaceBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat saveAltitudeSwitch, @NonNull EditText title) {
        this.rootView = rootView;
        this.saveAltitudeSwitch = saveAltitudeSwitch;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DialogPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below, and a non-null parent is required when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static DialogPlaceBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure message can name it. If the switch is
        // present but the title is not, id has already moved on to R.id.title.
        int id = R.id.saveAltitudeSwitch;
        SwitchCompat saveAltitudeSwitch = ViewBindings.findChildViewById(rootView, R.id.saveAltitudeSwitch);
        if (saveAltitudeSwitch != null) {
            id = R.id.title;
            EditText title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                // The root view is cast to LinearLayout, so binding a root of another type throws
                // ClassCastException.
                return new DialogPlaceBinding((LinearLayout) rootView, saveAltitudeSwitch, title);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
