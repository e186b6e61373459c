// Stand-in for androidx.arch.core's DefaultTaskExecutor, the delegate that m.c_2 hands its work to.
package m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
    public final Object b = new Object();
    public final ExecutorService c = Executors.newFixedThreadPool(4);
    public volatile Handler d;

    public static Handler a(Looper looper) {
        return new Handler(looper);
    }
}
