package app.tasks;

/** Turns a completed task into the result of the next one. */
public interface Continuation {
    Object apply(Task task) throws Exception;
}
