/*
 * Holds work and its arguments: execute stores the result of run(params), and the Runnable run
 * later passes that stored result to onCompleted.
 */
package dallador.android.library.concurrent;

public abstract class QThread<Params, Result> implements Runnable {

    private final Params[] params;
    private Result result;

    @SafeVarargs
    public QThread(Params... params) {
        this.params = params;
    }

    public final void execute() {
        result = run(params);
    }

    public abstract void onCompleted(Result result);

    public abstract Result run(Params... params);

    @Override
    public final void run() {
        // If called before execute, this passes null.
        onCompleted(result);
    }

}
