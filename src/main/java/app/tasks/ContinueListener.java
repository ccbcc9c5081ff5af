/*
 * Links a finished task to a continuation. onComplete posts a ContinueRunnable to the executor,
 * which applies the continuation and completes the target TaskImpl held here. The static accessors
 * expose the continuation and the target to that runnable.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinueListener implements CompletionListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskImpl task;

    public ContinueListener(Executor executor, Continuation continuation, TaskImpl task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // Cancelling is not supported here; every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new ContinueRunnable(this, task));
    }

    static TaskImpl getTask(ContinueListener listener) {
        return listener.task;
    }

    static Continuation getContinuation(ContinueListener listener) {
        return listener.continuation;
    }
}
