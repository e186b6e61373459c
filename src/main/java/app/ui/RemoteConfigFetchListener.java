/*
 * Completion listener for the splash screen's remote config fetch. On success it activates the
 * fetched values and reads base_url. It sets that value on the activity's base url holder and
 * saves it under the same key in the private "recent" preferences. It then launches the splash
 * coroutine and starts observing the view model's config data. Any unsuccessful completion falls
 * back to the activity's package check instead.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.lorleno.tv.ui.activities.SplashActivity;
import com.lorleno.tv.ui.viewmodels.MainViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Splash completion listener. When the task succeeds, it applies the base_url value as the base url
 * and starts config loading; otherwise it goes to package checks.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashActivity activity;

    public RemoteConfigFetchListener(
            FirebaseRemoteConfig remoteConfig,
            SplashActivity activity
    ) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // Remote config fetch completion.
        if (task.isSuccessful()) {
            // The Boolean result is read and discarded; only the success flag decides the branch.
            task.getResult();
            remoteConfig.activate();
            Log.i("123321", "fetchUrl: ".concat(remoteConfig.getString("base_url")));

            // Set base url from remote config
            activity.baseUrlHolder.setBaseUrl(remoteConfig.getString("base_url"));

            // apply() writes asynchronously, so the saved value may not yet be on disk when the
            // coroutine below starts.
            SharedPreferences.Editor editor =
                    activity.getSharedPreferences("recent", Context.MODE_PRIVATE).edit();
            editor.putString("base_url", remoteConfig.getString("base_url")).apply();

            // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashCoroutineBlock(activity, null));
            // configData is observed with the activity as lifecycle owner, so SplashConfigHandler
            // gets updates only while the activity is started or resumed.
            LiveData configData =
                    ((MainViewModel) activity.viewModel.getValue()).configData;
            SplashConfigHandler handler = new SplashConfigHandler(activity);
            configData.observe(activity, new SplashActivity.ObserverWrapper(handler));
        } else {
            // Canceled tasks also report isSuccessful() as false, so cancellation leads here too.
            activity.checkPackagesAndNavigate();
        }
    }
}
