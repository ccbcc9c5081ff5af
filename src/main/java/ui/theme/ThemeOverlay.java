package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.cylezo.mygpslocation.pro.R;

/**
 * Derives a context for a view from its attributes: the overlay from the style chain, with the
 * view's own theme on top.
 */
public abstract class ThemeOverlay {
    private static final int[] themeAttrs = new int[] { android.R.attr.theme, R.attr.theme };
    private static final int[] overlayAttrs = new int[] { R.attr.materialThemeOverlay };

    // Prefers android:theme and falls back to the second theme attribute.
    private static int readThemeId(Context c, AttributeSet attributeSet){
        int x;
        // Order matters: index 0 is android:theme and index 1 is the fallback.
        TypedArray s = c.obtainStyledAttributes(attributeSet, themeAttrs);
        x = s.getResourceId(0, 0);
        int y = s.getResourceId(1, 0);
        s.recycle();
        if (x == 0) {
            x = y;
        }
        return x;
    }

    private static int readOverlayId(Context c, AttributeSet attributeSet, int defStyleAttr, int defStyleRes){
        TypedArray s = c.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int x = s.getResourceId(0, 0);
        s.recycle();
        return x;
    }

    // Wraps the context in the overlay theme unless it is unset or already applied.
    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeId = readOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean alreadyThemed = false;
        // Skips wrapping a context that already carries this overlay, so repeated calls do not
        // nest wrappers.
        if ((context instanceof ContextThemeWrapper) != false && ((ContextThemeWrapper) context).getThemeResId() == themeId) {
            alreadyThemed = true;
        }

        if (themeId == 0 || alreadyThemed) {
            return context;
        }

        ContextThemeWrapper x = new ContextThemeWrapper(context, themeId);
        // The view's own theme is read from the unwrapped context and applied with force, so its
        // values override the overlay's.
        int y = readThemeId(context, attributeSet);
        if (y != 0) {
            x.getTheme().applyStyle(y, true);
        }

        return x;
    }
}
