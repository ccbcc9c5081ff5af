/*
 * Holds one dimension resource id as a compile-time int constant.
 */
package app.ids;

public abstract class DimenIds {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final int dimenId = 2131165280;
}
