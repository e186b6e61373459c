/*
 * Injects the main activity once its context is available, by asking the generated component to
 * inject into it.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorleno.tv.ui.activities.MainActivity;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final MainActivityBase activityBase;

    public MainActivityInjector(MainActivityBase mainActivityBase) {
        this.activityBase = mainActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivityBase activity = this.activityBase;
        if (!activity.injected) {
            // Setting the flag first makes later context callbacks skip injection. The casts throw
            // ClassCastException if the component or the activity has another type.
            activity.injected = true;
            ((MainActivityCallback) activity.generatedComponent()).onMainActivity((MainActivity) activity);
        }
    }
}
