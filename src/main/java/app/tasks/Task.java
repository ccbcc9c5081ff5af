/*
 * Abstract view of an asynchronous result. Callers query whether it finished, succeeded or was
 * cancelled, read its result or exception, register completion, success or failure listeners, and
 * chain a continuation run on a chosen executor. Each registration method returns a Task.
 */
package app.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener listener);

    public abstract Task addOnFailureListener(Activity activity, OnFailureListener listener);

    public abstract Task addOnSuccessListener(Activity activity, OnSuccessListener listener);

    public abstract Task continueWith(Executor executor, Continuation continuation);
}
