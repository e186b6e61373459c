package m;

import java.util.concurrent.Executor;

/**
 * Forwards every runnable to delegate.diskIO on the c_2 singleton, with no queuing of its own.
 */
public final class b_2 implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        c_2.getInstance().delegate.diskIO.execute(runnable);
    }
}
