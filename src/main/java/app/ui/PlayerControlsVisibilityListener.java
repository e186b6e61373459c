package app.ui;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;
import com.kriratv.app.R;

import re.Intrinsics;

public final class PlayerControlsVisibilityListener implements com.google.android.exoplayer2.ui.e.b_2 {
    public final VideoPlayerActivity activity;

    public PlayerControlsVisibilityListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void a(int visibility) {
        boolean flag = VideoPlayerActivity.flag;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        boolean fullyVisible = true;
        VideoPlayerActivity.controllerVisible = visibility == 0;
        com.google.android.exoplayer2.ui.e playerView = videoPlayerActivity.playerView;
        Intrinsics.c(playerView);
        com.google.android.exoplayer2.ui.d_2 controlView = playerView.j;
        if (controlView == null || !controlView.h()) {
            fullyVisible = false;
        }
        VideoPlayerActivity.controllerFullyVisible = fullyVisible;
        if (VideoPlayerActivity.firstControllerChange) {
            VideoPlayerActivity.firstControllerChange = false;
            r4.e player = VideoPlayerActivity.player;
            if (player == null || !player.isPlaying()) {
                com.google.android.exoplayer2.ui.e view = videoPlayerActivity.playerView;
                if (view != null) {
                    view.setControllerShowTimeoutMs(-1);
                }
            } else {
                com.google.android.exoplayer2.ui.e view = videoPlayerActivity.playerView;
                if (view != null) {
                    view.setControllerShowTimeoutMs(3500);
                }
            }
        }
        if (visibility != 0) {
            Intrinsics.c(videoPlayerActivity.playerView);
        } else {
            videoPlayerActivity.getBinding().videoView.findViewById(R.id.exo_play_pause).requestFocus();
        }
    }
}
