package app.ui;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class VideoPlayerInjector implements c.b_2 {
    public final VideoPlayerActivityBase activityBase;

    public VideoPlayerInjector(VideoPlayerActivityBase videoPlayerActivityBase) {
        this.activityBase = videoPlayerActivityBase;
    }

    @Override
    public final void a() {
        VideoPlayerActivityBase activity = this.activityBase;
        if (!activity.injected) {
            activity.injected = true;
            ((VideoPlayerCallback) activity.c()).onVideoPlayerActivity((VideoPlayerActivity) activity);
        }
    }
}
