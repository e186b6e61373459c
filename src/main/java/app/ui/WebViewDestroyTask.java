package app.ui;

import android.webkit.WebView;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

/**
 * Like the stop task, but destroys the WebView without calling stopLoading() first, then passes
 * the url to playUrl.
 */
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
        WebView view = this.view;

        VideoPlayerActivity this_ = activity;

        String url = this.url;

        // Destroy the web view and hand the url to the activity.
        view.destroy();

        boolean companionFlag = VideoPlayerActivity.companionFlag;
        // The view is already destroyed here and must not be touched afterwards.
        this_.playUrl(url);
    }
}
