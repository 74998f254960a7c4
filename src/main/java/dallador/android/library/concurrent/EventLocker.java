/*
 * Holds back runnables while any lock key is set. When the last key is removed it runs them in the
 * order they were first queued. Runs with a string id replace a pending runnable with the same id
 * but keep its place. Runs without an id each get a fresh key, so none of them is ever replaced.
 */
package dallador.android.library.concurrent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventLocker {

    private final Set<String> mLocks;
    private final Map<Object, Runnable> mPending = new LinkedHashMap<>();

    public EventLocker(String... lockedKeys) {
        mLocks = new HashSet<>(Arrays.asList(lockedKeys));
    }

    public void lock(String key) {
        mLocks.add(key);
    }

    public void unlock(String key) {
        // Removing a key that was never set still runs the queue if no lock remains.
        mLocks.remove(key);
        if (mLocks.isEmpty()) {
            // The queue is copied and cleared before running. A runnable that calls lock and run
            // again then queues into a fresh map rather than the one being iterated.
            List<Runnable> runnables = new ArrayList<>(mPending.values());
            mPending.clear();
            for (Runnable runnable : runnables) {
                runnable.run();
            }
        }
    }

    public void run(Runnable runnable) {
        runOrKeep(new Object(), runnable);
    }

    public void run(String id, Runnable runnable) {
        runOrKeep(id, runnable);
    }

    private void runOrKeep(Object key, Runnable runnable) {
        if (mLocks.isEmpty()) {
            runnable.run();
        } else {
            mPending.put(key, runnable);
        }
    }
}
