package app.ui;

import android.widget.Toast;

import com.lorleno.tv.ui.activities.SplashActivity;

/**
 * Shows a short "Fetch failed" toast on the splash activity when the fetch is canceled.
 */
public final class FetchFailedCallback implements com.google.android.gms.tasks.OnCanceledListener {
    public final SplashActivity activity;

    public FetchFailedCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCanceled() {
        Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
    }
}
