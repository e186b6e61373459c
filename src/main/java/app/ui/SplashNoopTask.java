package app.ui;

import com.lorleno.tv.ui.activities.SplashActivity;

/**
 * Runnable whose run() only reads a constant and has no other effect.
 */
public final class SplashNoopTask implements Runnable {
    @Override
    public final void run() {
        int _unused = SplashActivity.DEFAULT_VALUE;
    }
}
