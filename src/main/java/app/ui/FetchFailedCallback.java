package app.ui;

import android.widget.Toast;

import com.lorleno.tv.ui.activities.SplashActivity;

/**
 * Shows a short "Fetch failed" toast on the splash activity whenever c() is invoked.
 */
public final class FetchFailedCallback implements k8.c_2 {
    public final SplashActivity activity;

    public FetchFailedCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
        int _unused = SplashActivity.DEFAULT_VALUE;
        SplashActivity this_ = activity;
        Toast.makeText(this_, "Fetch failed", Toast.LENGTH_SHORT).show();
    }
}
