/*
 * Producer side of a task: it owns one TaskImpl, hands it out through getTask, and completes it by
 * passing each setter on to it, while the try variants return TaskImpl's boolean outcome.
 */
package app.tasks;

public class TaskCompletionSource {

    private final TaskImpl task = new TaskImpl();

    public Task getTask() {
        return task;
    }

    public void setException(Exception exc) {
        task.setException(exc);
    }

    public void setResult(Object obj) {
        task.setResult(obj);
    }

    public boolean trySetException(Exception exc) {
        return task.trySetException(exc);
    }

    public boolean trySetResult(Object obj) {
        return task.trySetResult(obj);
    }
}
