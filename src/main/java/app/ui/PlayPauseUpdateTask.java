package app.ui;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;
import com.kriratv.app.R;

/**
 * Runnable that sets the player's play/pause action to match the state. While playing it offers
 * pause; otherwise it offers play.
 */
public final class PlayPauseUpdateTask implements Runnable {
    public final boolean playing;
    public final VideoPlayerActivity activity;

    public PlayPauseUpdateTask(
            VideoPlayerActivity activity,
            boolean playing
    ) {
        this.playing = playing;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Play/pause UI update.
        // Each branch pairs an icon, its description string, and the matching action type and
        // code. Keep all four in step when changing one.
        if (playing) {
            activity.updatePlayPauseAction(
                    R.drawable.ic_pause_24dp,
                    R.string.exo_controls_pause_description,
                    activity.pauseActionType,
                    activity.pauseActionCode
            );
        } else {
            activity.updatePlayPauseAction(
                    R.drawable.ic_play_arrow_24dp,
                    R.string.exo_controls_play_description,
                    activity.playActionType,
                    activity.playActionCode
            );
        }
    }
}
