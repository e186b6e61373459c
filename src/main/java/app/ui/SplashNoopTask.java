package app.ui;

/**
 * Runnable whose run() has no effect.
 */
public final class SplashNoopTask implements Runnable {
    @Override
    public final void run() {
    }
}
