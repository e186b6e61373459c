/*
 * Injects the video player activity once its context is available, by asking the generated
 * component to inject into it.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class VideoPlayerInjector implements OnContextAvailableListener {
    public final VideoPlayerActivityBase activityBase;

    public VideoPlayerInjector(VideoPlayerActivityBase videoPlayerActivityBase) {
        this.activityBase = videoPlayerActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        VideoPlayerActivityBase activity = this.activityBase;
        if (!activity.injected) {
            // Setting the flag first makes later context callbacks skip injection. The casts throw
            // ClassCastException if the component or the activity has another type.
            activity.injected = true;
            ((VideoPlayerCallback) activity.generatedComponent()).onVideoPlayerActivity((VideoPlayerActivity) activity);
        }
    }
}
