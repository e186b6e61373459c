/*
 * Runnable that destroys a web view, then asks the video player activity to play the stored url.
 */
package app.ui;

import android.webkit.WebView;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class WebViewDestroyTask implements Runnable {
    public final WebView view;
    public final VideoPlayerActivity activity;
    public final String url;

    public WebViewDestroyTask(
            WebView view,
            VideoPlayerActivity activity,
            String url
    ) {
        this.view = view;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        // Destroy the web view and hand the url to the activity.
        view.destroy();

        // Playback starts only after the view has been destroyed, so the view must not be touched
        // after this task runs.
        activity.playUrl(url);
    }
}
