package events;

/** A backup has ended; successful tells whether it was written. */
public class BackupFinished {
    private final boolean successful;

    public BackupFinished(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
