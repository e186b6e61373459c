package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class VideoPlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener, if_.o.b_2 {
    public final Object target;

    public VideoPlayerRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public final void a() {
        VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
        boolean flag = VideoPlayerActivity.flag;
        activity.getBinding().swipeRefreshLayout.setRefreshing(false);
        activity.reload();
    }
}
