/*
 * Receives the Boolean from a successful fetch-and-activate task and writes it to the info log. It
 * changes no state.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorleno.tv.ui.activities.SplashActivity;

/**
 * Logs whether the fetch activated new values; the completion listener moves the splash on.
 */
public final class FetchSuccessListener implements OnSuccessListener<Boolean> {
    public final SplashActivity activity;

    public FetchSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Boolean activated) {
        Log.i("123321", "fetchAndActivate: " + activated);
    }
}
