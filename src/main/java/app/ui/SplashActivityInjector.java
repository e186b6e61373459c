/*
 * Injects the splash activity once its context is available, by asking the generated component to
 * inject into it.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorleno.tv.ui.activities.SplashActivity;

public final class SplashActivityInjector implements OnContextAvailableListener {
    public final SplashActivityBase activityBase;

    public SplashActivityInjector(SplashActivityBase splashActivityBase) {
        this.activityBase = splashActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplashActivityBase activity = this.activityBase;
        if (!activity.injected) {
            // Setting the flag first makes later context callbacks skip injection. The casts throw
            // ClassCastException if the component or the activity has another type.
            activity.injected = true;
            ((SplashActivityCallback) activity.generatedComponent()).onSplashActivity((SplashActivity) activity);
        }
    }
}
