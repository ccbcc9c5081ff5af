package app.tasks;

final class ContinueRunnable implements Runnable {

    final ContinueListener holder;
    final Task task;

    ContinueRunnable(ContinueListener listener, Task task) {
        this.holder = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            ContinueListener.getTask(this.holder).setCanceled();
            return;
        }
        Object result;
        try {
            result = ContinueListener.getContinuation(this.holder).apply(this.task);
        } catch (TaskExecutionException wrapped) {
            // Unwrap the original exception when there is one.
            Throwable cause = wrapped.getCause();
            if (cause instanceof Exception) {
                ContinueListener.getTask(this.holder).setException((Exception) cause);
                return;
            }
            ContinueListener.getTask(this.holder).setException(wrapped);
            return;
        } catch (Exception e) {
            ContinueListener.getTask(this.holder).setException(e);
            return;
        }
        ContinueListener.getTask(this.holder).setResult(result);
    }
}
