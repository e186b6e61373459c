/*
 * Runnable that stops a web view's loading, destroys the view and hands the url to the video
 * player activity for playback.
 */
package app.ui;

import android.webkit.WebView;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class WebViewStopTask implements Runnable {
    public final WebView webView;
    public final VideoPlayerActivity activity;
    public final String url;

    public WebViewStopTask(
            WebView webView,
            VideoPlayerActivity activity,
            String url
    ) {
        this.webView = webView;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        webView.stopLoading();
        webView.destroy();
        // Runs last, so playback starts only once the view is gone.
        activity.playUrl(url);
    }
}
