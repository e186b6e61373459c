/*
 * Handles swipe-to-refresh on the player screen by stopping the refresh spinner at once and then
 * reloading through the activity.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class VideoPlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerRefreshListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Cleared before reload, so the spinner does not stay up while reload runs.
        activity.getViewBinding().swipeRefreshLayout.setRefreshing(false);
        activity.reload();
    }
}
