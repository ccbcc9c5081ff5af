/*
 * Builds the context a view should inflate with by layering a theme overlay read from its
 * attributes or style. createThemedContext reads the overlay id and returns the original context
 * when there is none or it is already applied. Otherwise it wraps the context in the overlay, then
 * reapplies the view's own theme attribute on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.cylezo.mygpslocation.pro.R;

public abstract class ThemeOverlay {
    /**
     * The order matters, because readThemeId reads index 0 and index 1 of this array.
     */
    private static final int[] themeAttrs = new int[] { android.R.attr.theme, R.attr.theme };
    private static final int[] overlayAttrs = new int[] { R.attr.materialThemeOverlay };

    // Prefers android:theme and falls back to the second theme attribute.
    private static int readThemeId(Context context, AttributeSet attributeSet){
        int themeId;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        themeId = attributes.getResourceId(0, 0);
        int fallbackId = attributes.getResourceId(1, 0);
        // Both ids are copied out before recycle, since the TypedArray must not be used
        // afterwards.
        attributes.recycle();
        if (themeId == 0) {
            themeId = fallbackId;
        }
        return themeId;
    }

    private static int readOverlayId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes){
        // Passing defStyleAttr and defStyleRes lets the overlay come from a default style as well
        // as from the layout attributes; 0 means none was found.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return overlayId;
    }

    // Wraps the context in the overlay theme unless it is unset or already applied.
    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeId = readOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean alreadyThemed = false;
        if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeId) {
            alreadyThemed = true;
        }

        if (themeId == 0 || alreadyThemed) {
            return context;
        }

        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeId);
        int viewThemeId = readThemeId(context, attributeSet);
        if (viewThemeId != 0) {
            // Passing true lets the view's own theme override values the overlay already set.
            themedContext.getTheme().applyStyle(viewThemeId, true);
        }

        return themedContext;
    }
}
