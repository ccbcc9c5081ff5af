/*
 * Collects integer attribute-id arrays and small index constants as public statics for callers to
 * read; the values are used as they stand.
 */
package app.resources;

public abstract class StyleableAttributes {

    /**
     * The index constants are plain positions 0 to 2, and the value constants are 0 and 1.
     */
    public static final int zeroIndex = 0;
    public static final int oneIndex = 1;
    public static final int twoIndex = 2;
    public static final int zeroValue = 0;
    public static final int oneValue = 1;
    public static final int[] baseAttrs = new int[]{ 16843173, 16843551, 16844359, 2130968625, 2130969214 };
    public static final int[] innerAttrs = new int[]{ 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112 };
    /**
     * Both emptyAttrs and noAttrs are zero-length arrays, so indexing into either throws.
     */
    public static final int[] emptyAttrs = new int[]{};
    public static final int[] dialogAttrs = new int[]{ 16842755, 16842960, 16842961 };
    public static final int[] shortAttrs = new int[]{ 16842755, 16842961 };
    public static final int[] noAttrs = new int[]{};
    public static final int[] pairAttrs = new int[]{ 16843173, 16844052 };
}
