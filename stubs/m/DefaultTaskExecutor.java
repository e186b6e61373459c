// Stand-in for androidx.arch.core's DefaultTaskExecutor, the delegate that m.c_2 hands its work to.
package m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor {
    public final Object lock = new Object();
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4);
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // A plain handler; androidx creates an asynchronous one.
        return new Handler(looper);
    }
}
