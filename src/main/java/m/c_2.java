package m;

import android.os.Looper;

public final class c_2 extends TaskExecutor {

    public static volatile c_2 instance;

    public static final b_2 ioThreadExecutor = new b_2();

    public final DefaultTaskExecutor delegate = new DefaultTaskExecutor();

    /**
     * Lazy singleton with double-checked locking. instance is volatile, so callers after the first skip
     * the lock and still see a fully built instance.
     */
    public static c_2 getInstance() {
        c_2 current = instance;
        if (current != null) {
            return current;
        }
        synchronized (c_2.class) {
            if (instance == null) {
                instance = new c_2();
            }
        }
        return instance;
    }

    /**
     * The main-looper handler is created once. The check is repeated under delegate.lock so
     * that concurrent callers cannot create two handlers.
     */
    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor delegate = this.delegate;
        // Lazily create the main thread handler.
        if (delegate.mainHandler == null) {
            synchronized (delegate.lock) {
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        delegate.mainHandler.post(runnable);
    }
}
