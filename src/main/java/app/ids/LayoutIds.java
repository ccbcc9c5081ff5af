/*
 * Holds one layout resource id as a compile-time int constant.
 */
package app.ids;

public abstract class LayoutIds {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final int layoutId = 2130968996;
}
