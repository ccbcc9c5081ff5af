/*
 * Holds three integer resource identifiers as shared public constants.
 */
package app.resources;

public abstract class ResourceIds {

    public static final int firstResId = 2131296467;
    public static final int secondResId = 2131296713;
    public static final int thirdResId = 2131296802;
}
