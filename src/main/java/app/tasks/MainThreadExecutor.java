/*
 * Executes each runnable by posting it to a handler on the main looper, so work runs on the main
 * thread in posting order.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import app.handler.LooperHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    private final Handler handler = new LooperHandler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
