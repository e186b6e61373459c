package app.ui

import com.google.android.exoplayer2.ui.f_2
import com.lorleno.tv.ui.activities.VideoPlayerActivity
import r4.f3_2

class PlayerTimeBarListener(private val activity: VideoPlayerActivity) : f_2.a_2 {

    /**
     * Called when the user starts moving the scrubber.
     */
    override fun C(timeBar: f_2, position: Long) {
        val player = VideoPlayerActivity.player
        // With no player nothing is recorded, so isScrubbing stays false.
        if (player == null) return

        // Remember whether playback was running and pause while scrubbing
        activity.wasPlayingBeforeScrub = player.isPlaying
        if (activity.wasPlayingBeforeScrub) {
            player.C(false)
        }

        activity.scrubFinished = false
        activity.isScrubbing = true
        activity.playerReady = true

        // Keeps the controller from timing out while dragging; B restores 3500 ms only if playback
        // was running.
        activity.playerView?.setControllerShowTimeoutMs(-1)

        // Captured before x0 and before the first position update.
        activity.scrubStartPosition = player.currentPosition
        player.x0(f3_2.d)

        activity.updateScrubPosition(position)
    }

    /**
     * Called when the user stops moving the scrubber.
     */
    override fun B(timeBar: f_2, position: Long, canceled: Boolean) {
        activity.playerView?.setCustomErrorMessage(null)

        // Cleared before C(true), because n0 skips its controller-timeout update while isScrubbing
        // is set. The canceled flag is ignored.
        activity.isScrubbing = false
        if (activity.wasPlayingBeforeScrub) {
            activity.wasPlayingBeforeScrub = false
            activity.playerView?.setControllerShowTimeoutMs(3500)

            VideoPlayerActivity.player?.C(true)
        }
    }

    /**
     * Called while the user moves the scrubber.
     */
    override fun A(timeBar: f_2, position: Long) {
        activity.updateScrubPosition(position)
    }
}
