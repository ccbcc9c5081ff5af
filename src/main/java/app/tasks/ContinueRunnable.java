/*
 * Applies a continuation to a finished task and settles the target task with the outcome.
 */
package app.tasks;

final class ContinueRunnable implements Runnable {

    final ContinueListener listener;
    final Task task;

    ContinueRunnable(ContinueListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A cancelled source cancels the target without running the continuation.
        if (this.task.isCanceled()) {
            ContinueListener.getTask(this.listener).setCanceled();
            return;
        }
        Object result;
        try {
            result = ContinueListener.getContinuation(this.listener).apply(this.task);
        } catch (TaskExecutionException wrapped) {
            // Unwrap the original exception when there is one.
            Throwable cause = wrapped.getCause();
            if (cause instanceof Exception) {
                ContinueListener.getTask(this.listener).setException((Exception) cause);
                return;
            }
            // When the cause is null or not an Exception, the wrapper itself is stored.
            ContinueListener.getTask(this.listener).setException(wrapped);
            return;
        } catch (Exception e) {
            ContinueListener.getTask(this.listener).setException(e);
            return;
        }
        // Reached only when apply returned normally; a null result is stored as it is.
        ContinueListener.getTask(this.listener).setResult(result);
    }
}
