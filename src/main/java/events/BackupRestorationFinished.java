package events;

/** A restoration of places has ended. */
public class BackupRestorationFinished {
    private final RestorationResult result;

    public BackupRestorationFinished(RestorationResult result) {
        this.result = result;
    }

    public RestorationResult getResult() {
        return result;
    }
}
