package app.tasks;

/** Thrown by getResult when the task failed; the cause is the task's exception. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
