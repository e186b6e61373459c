package app.ui;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.lorleno.tv.ui.activities.SplashActivity;
import com.lorleno.tv.ui.viewmodels.MainViewModel;

/**
 * Splash completion listener. When task.l() is true, it applies remoteConfig.b() as the base url
 * and starts config loading; otherwise it goes to package checks.
 */
public final class RemoteConfigFetchListener implements k8.d_2 {
    public final bb.j_2 remoteConfig;
    public final SplashActivity activity;

    public RemoteConfigFetchListener(
            bb.j_2 remoteConfig,
            SplashActivity activity
    ) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void c(k8.i_2 task) {
        // Remote config fetch completion.
        int _unused = SplashActivity.DEFAULT_VALUE;

        bb.j_2 remoteConfig = this.remoteConfig;

        SplashActivity this_ = activity;

        if (task.l()) {
            task.h();
            remoteConfig.a();
            Log.i("123321", "fetchUrl: ".concat(remoteConfig.b()));

            // Set base url from remote config
            this_.baseUrlHolder.setBaseUrl(remoteConfig.b());

            SharedPreferences.Editor editor =
                    this_.getSharedPreferences("recent", 0).edit();
            // Saved as "base_url" in the "recent" preferences. apply() writes to disk in the
            // background, but reads through these preferences see the value at once.
            editor.putString("base_url", remoteConfig.b()).apply();

            af.e.a(ef.b_2.b(this_), null, new SplashCoroutineBlock(this_, null), 3);
            LiveData configData =
                    ((MainViewModel) this_.viewModel.getValue()).configData;
            SplashConfigHandler handler = new SplashConfigHandler(this_);
            // The observer is bound to the activity lifecycle and stops receiving updates once the
            // activity is destroyed.
            configData.observe(this_, new SplashActivity.ObserverWrapper(handler));
        } else {
            // On any other result the base url is left as it was, and splash goes straight to
            // package checks and navigation.
            this_.checkPackagesAndNavigate();
        }
    }
}
