/*
 * Single-method callback interface that is handed a SplashActivity instance.
 */
package app.ui;

import com.lorleno.tv.ui.activities.SplashActivity;

public interface SplashActivityCallback {
    void onSplashActivity(SplashActivity activity);
}
