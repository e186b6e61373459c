package app.ui

import com.google.android.exoplayer2.ui.TimeBar
import com.lorleno.tv.ui.activities.VideoPlayerActivity
import com.google.android.exoplayer2.SeekParameters

class PlayerTimeBarListener(private val activity: VideoPlayerActivity) : TimeBar.OnScrubListener {

    /**
     * Called when the user starts moving the scrubber.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        val player = VideoPlayerActivity.player
        // With no player nothing is recorded, so isScrubbing stays false.
        if (player == null) return

        // Remember whether playback was running and pause while scrubbing
        activity.wasPlayingBeforeScrub = player.isPlaying
        if (activity.wasPlayingBeforeScrub) {
            player.setPlayWhenReady(false)
        }

        activity.scrubFinished = false
        activity.isScrubbing = true
        activity.playerReady = true

        // Keeps the controller from timing out while dragging; onScrubStop restores 3500 ms only if playback
        // was running.
        activity.playerView?.setControllerShowTimeoutMs(-1)

        // Captured before setSeekParameters and before the first position update.
        activity.scrubStartPosition = player.currentPosition
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC)

        activity.updateScrubPosition(position)
    }

    /**
     * Called when the user stops moving the scrubber.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        activity.playerView?.setCustomErrorMessage(null)

        // Cleared before setPlayWhenReady(true), because onIsPlayingChanged skips its controller-timeout update while isScrubbing
        // is set. The canceled flag is ignored.
        activity.isScrubbing = false
        if (activity.wasPlayingBeforeScrub) {
            activity.wasPlayingBeforeScrub = false
            activity.playerView?.setControllerShowTimeoutMs(3500)

            VideoPlayerActivity.player?.setPlayWhenReady(true)
        }
    }

    /**
     * Called while the user moves the scrubber.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        activity.updateScrubPosition(position)
    }
}
