package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class VideoPlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public VideoPlayerRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
        boolean flag = VideoPlayerActivity.flag;
        activity.getBinding().swipeRefreshLayout.setRefreshing(false);
        activity.reload();
    }
}
