/*
 * Runs work on a shared cached thread pool and posts callbacks to the main looper. background
 * returns a Task, and the callback given to its main method runs on the main thread after the work
 * finishes, whether it was set before or after that.
 */
package dallador.android.library.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Async {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();

    private Async() {
    }

    public static Task background(Runnable runnable) {
        Task task = new Task();
        BACKGROUND_EXECUTOR.execute(() -> {
            runnable.run();
            // complete runs only if runnable returns normally; if it throws, the Task never
            // completes and its callback never runs.
            task.complete();
        });
        return task;
    }

    public static void main(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void main(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static final class Task {
        private boolean mCompleted;
        private Runnable mMainRunnable;

        /**
         * Both complete and main hold the Task's lock, so a callback set while the work is
         * finishing is posted exactly once.
         */
        private synchronized void complete() {
            mCompleted = true;
            if (mMainRunnable != null) {
                Async.main(mMainRunnable);
            }
        }

        public synchronized void main(Runnable runnable) {
            if (mCompleted) {
                Async.main(runnable);
            } else {
                // Only one callback is kept: a second call before completion replaces the first.
                mMainRunnable = runnable;
            }
        }
    }
}
