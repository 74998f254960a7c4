/*
 * Runs queued QThread jobs in order on one background thread, posting each finished job to the
 * main looper so its onCompleted runs there, then posts the listener's callback.
 */
package dallador.android.library.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ThreadQueue {

    private ThreadQueueListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private List<QThread<?, ?>> qThreadList = new ArrayList<>();

    public void add(QThread<?, ?> qThread) {
        qThreadList.add(qThread);
    }

    public void setListener(ThreadQueueListener listener) {
        mListener = listener;
    }

    public void start() {
        new Thread() {
            @Override
            public void run() {
                while(qThreadList.size() > 0) {
                    // Removing from the front keeps jobs in the order they were added.
                    QThread<?, ?> qThread = qThreadList.remove(0);
                    qThread.execute();
                    mHandler.post(qThread);
                }

                if(mListener != null) {
                    // Posted after every job's own post, so on the main looper it runs after all
                    // of them.
                    mHandler.post(mListener::onCompleted);
                }
            }
        }.start();
    }

    public interface ThreadQueueListener {
        void onCompleted();
    }

}
