/*
 * Holds the outcome of one asynchronous operation and delivers it to queued callbacks. Its state
 * lives in four fields guarded by lock. Whichever of trySetResult, trySetException or setCanceled
 * first finds complete false wins, and later attempts return false or throw. Listeners and
 * continuations go into a CallbackQueue, which is drained after each completion and after each
 * enqueue that finds the task complete, in both cases outside the lock.
 */
package app.tasks;

import android.app.Activity;

import app.common.Checks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Completes once, with a result, an exception or a cancellation. Listeners added before or after
 * that run once it has happened.
 */
final class TaskImpl extends Task {
    /**
     * Default executor for listeners added without one, including the activity-scoped success and
     * failure listeners.
     */
    private static final Executor MAIN_THREAD = new MainThreadExecutor();

    /**
     * Guards complete, canceled, result and exception together, so a reader never sees complete
     * set without its outcome.
     */
    private final Object lock = new Object();
    private final CallbackQueue callbacks = new CallbackQueue();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        // The checks run in order: an incomplete task throws IllegalStateException, then a
        // canceled one throws CancellationException, then a stored exception is wrapped in
        // TaskExecutionException. Only a successful task returns, and its result may be null.
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Task addOnCompleteListener(OnCompleteListener listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    @Override
    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        // Registered with no activity, so no stop callback is attached to it.
        return enqueue(new CompleteListenerHolder(executor, listener), null);
    }

    @Override
    public Task addOnFailureListener(Activity activity, OnFailureListener listener) {
        return enqueue(new FailureListenerHolder(MAIN_THREAD, listener), activity);
    }

    @Override
    public Task addOnSuccessListener(Activity activity, OnSuccessListener listener) {
        return enqueue(new SuccessListenerHolder(MAIN_THREAD, listener), activity);
    }

    @Override
    public Task continueWith(Executor executor, Continuation continuation) {
        // next is handed to the ContinueListener and returned to the caller, while this task keeps
        // its own outcome.
        TaskImpl next = new TaskImpl();
        enqueue(new ContinueListener(executor, continuation, next), null);
        return next;
    }

    /** An activity's listener is dropped when that activity stops. */
    private Task enqueue(CompletionListener listener, Activity activity) {
        // The listener is queued before isComplete is checked. If completion lands in between, the
        // completing thread's drain sees the listener; checking first could miss it.
        callbacks.enqueue(listener);
        if (activity != null) {
            TaskStopCallback.getInstance(activity).addCallback(listener);
        }
        if (isComplete()) {
            callbacks.drain(this);
        }
        return this;
    }

    void setResult(Object value) {
        // The strict form: a second completion throws here, while trySetResult only reports it as
        // false.
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        // The queue is drained after the lock is released, so no callback work happens while the
        // lock is held.
        callbacks.drain(this);
        return true;
    }

    void setException(Exception error) {
        if (!trySetException(error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    boolean trySetException(Exception error) {
        // A null error throws NullPointerException here, before the lock is taken, and the task
        // stays incomplete.
        Checks.checkNotNull(error);
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = error;
        }
        callbacks.drain(this);
        return true;
    }

    boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            // A canceled task counts as complete with neither result nor exception, so
            // getException returns null and getResult throws CancellationException.
            canceled = true;
        }
        callbacks.drain(this);
        return true;
    }
}
