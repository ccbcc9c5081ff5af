/*
 * Immutable outcome built only through the two factories; failure sets both counts to zero, so
 * only isSuccessful tells it from a success that saved nothing.
 */
package events;

/** How a restoration went: the places it saved and those that were saved already. */
public class RestorationResult {
    private final boolean successful;
    private final int restoredCount;
    private final int existingCount;

    private RestorationResult(boolean successful, int restoredCount, int existingCount) {
        this.successful = successful;
        this.restoredCount = restoredCount;
        this.existingCount = existingCount;
    }

    /**
     * existingCount holds places found already saved, restoredCount those newly saved.
     */
    public static RestorationResult success(int restoredCount, int existingCount) {
        return new RestorationResult(true, restoredCount, existingCount);
    }

    public static RestorationResult failure() {
        return new RestorationResult(false, 0, 0);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int restoredCount() {
        return restoredCount;
    }

    public int existingCount() {
        return existingCount;
    }
}
