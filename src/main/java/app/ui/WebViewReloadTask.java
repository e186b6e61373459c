/*
 * Runnable that stops and destroys a web view, then plays the stored url in the video player
 * activity. It also reads the request's headers, which WebViewStopTask does not.
 */
package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class WebViewReloadTask implements Runnable {
    public final WebView webView;
    public final VideoPlayerActivity activity;
    public final String url;
    public final WebResourceRequest request;

    public WebViewReloadTask(
            WebView webView,
            VideoPlayerActivity activity,
            String url,
            WebResourceRequest request
    ) {
        this.webView = webView;
        this.activity = activity;
        this.url = url;
        this.request = request;
    }

    @Override
    public final void run() {
        // Loading is stopped before destroy() so that no page load is pending while the view is
        // torn down.
        webView.stopLoading();
        webView.destroy();
        // The header map is read and discarded; only the url reaches playUrl.
        request.getRequestHeaders();
        activity.playUrl(url);
    }
}
