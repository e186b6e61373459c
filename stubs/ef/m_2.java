// Stand-in for the Unity SCAR utility that runs a task on the main thread.
package ef;

import android.os.Handler;
import android.os.Looper;

public final class m_2 {
    public static void e(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
