package m;

import android.os.Looper;

import gb.l_2;

public final class c_2 extends l_2 {

    public static volatile c_2 c;

    public static final b_2 d = new b_2();

    public final d_2 b = new d_2();

    /**
     * Lazy singleton with double-checked locking. c is volatile, so callers after the first skip
     * the lock and still see a fully built instance.
     */
    public static c_2 a() {
        c_2 instance = c;
        if (instance != null) {
            return instance;
        }
        synchronized (c_2.class) {
            if (c == null) {
                c = new c_2();
            }
        }
        return c;
    }

    /**
     * The main-looper handler is created once. The check is repeated under delegate.b's lock so
     * that concurrent callers cannot create two handlers.
     */
    public final void b(Runnable runnable) {
        d_2 delegate = this.b;
        // Lazily create the main thread handler.
        if (delegate.d == null) {
            synchronized (delegate.b) {
                if (delegate.d == null) {
                    delegate.d = d_2.a(Looper.getMainLooper());
                }
            }
        }
        delegate.d.post(runnable);
    }
}
