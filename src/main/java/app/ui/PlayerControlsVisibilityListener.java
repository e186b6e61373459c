/*
 * Records the player controller's visibility in static fields on VideoPlayerActivity. On the first
 * change only, it sets the controller's auto-hide timeout. Whenever the controller appears, it
 * moves focus to play/pause.
 */
package app.ui;

import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;
import com.kriratv.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlsVisibilityListener implements com.google.android.exoplayer2.ui.StyledPlayerView.ControllerVisibilityListener {
    public final VideoPlayerActivity activity;

    public PlayerControlsVisibilityListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        boolean fullyVisible = true;
        VideoPlayerActivity.controllerVisible = visibility == View.VISIBLE;
        com.google.android.exoplayer2.ui.StyledPlayerView playerView = activity.playerView;
        // Fails fast with a NullPointerException if the player view is not set yet.
        Intrinsics.checkNotNull(playerView);
        if (!playerView.isControllerFullyVisible()) {
            fullyVisible = false;
        }
        VideoPlayerActivity.controllerFullyVisible = fullyVisible;
        // Only the first change sets the timeout. With no player or a paused one, the controller
        // stays up, because a non-positive timeout disables auto-hide. During playback it hides
        // after 3500 ms.
        if (VideoPlayerActivity.firstControllerChange) {
            VideoPlayerActivity.firstControllerChange = false;
            com.google.android.exoplayer2.Player player = VideoPlayerActivity.player;
            if (player == null || !player.isPlaying()) {
                com.google.android.exoplayer2.ui.StyledPlayerView view = activity.playerView;
                if (view != null) {
                    view.setControllerShowTimeoutMs(-1);
                }
            } else {
                com.google.android.exoplayer2.ui.StyledPlayerView view = activity.playerView;
                if (view != null) {
                    view.setControllerShowTimeoutMs(3500);
                }
            }
        }
        if (visibility != View.VISIBLE) {
            Intrinsics.checkNotNull(activity.playerView);
        } else {
            // Focusing play/pause lets key or remote navigation act on it right after the controls
            // appear.
            activity.getViewBinding().videoView.findViewById(R.id.exo_play_pause).requestFocus();
        }
    }
}
