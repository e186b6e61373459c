/*
 * On task failure, sends the splash activity to its package check and navigation step. The
 * exception itself is never inspected.
 */
package app.ui;

import com.lorleno.tv.ui.activities.SplashActivity;

public final class FetchFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final SplashActivity activity;

    public FetchFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        activity.checkPackagesAndNavigate();
    }
}
