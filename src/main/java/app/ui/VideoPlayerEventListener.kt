/*
 * Reacts to ExoPlayer events for a VideoPlayerActivity by reading and writing flags shared with
 * the activity. Play and pause changes keep the screen awake, set the controller timeout unless
 * the user is scrubbing, and post a delayed picture-in-picture update. The first ready state runs
 * one-time setup. That setup either waits for a display change through DisplayChangeListener or
 * starts playback at once, and then applies saved track choices. Buffering shows the loading view,
 * an error asks the player to play again, and the remaining callbacks do nothing.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.lorleno.tv.ui.activities.VideoPlayerActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes

class VideoPlayerEventListener(private val activity: VideoPlayerActivity) : Player.Listener {

    /**
     * These overrides are empty, so those events have no effect here.
     */
    override fun onVideoSizeChanged(value: com.google.android.exoplayer2.video.VideoSize) {}
    override fun onCues(value: com.google.android.exoplayer2.text.CueGroup) {}
    override fun onMediaMetadataChanged(value: MediaMetadata) {}
    override fun onIsLoadingChanged(value: Boolean) {}
    override fun onAvailableCommandsChanged(value: Player.Commands) {}
    override fun onShuffleModeEnabledChanged(value: Boolean) {}
    override fun onPlaybackSuppressionReasonChanged(value: Int) {}
    override fun onMediaItemTransition(events: MediaItem?, value: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onPlayerError(error: PlaybackException) {
        error.message
        // On any error the player is only told to play when ready again, and no message is shown.
        VideoPlayerActivity.player?.setPlayWhenReady(true)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The screen is kept awake only while media is actually playing, so paused or buffering
        // playback lets the display sleep.
        activity.playerView?.keepScreenOn = isPlaying

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            // Runs one second later on the main thread with the isPlaying value captured now, even
            // if playback has changed since then; it is posted only on API 26 and later with
            // picture-in-picture support.
            Handler(Looper.getMainLooper()).postDelayed(PlayPauseUpdateTask(activity, isPlaying), 1000L)
        }

        // While scrubbing, PlayerTimeBarListener sets the controller timeout, so these updates are
        // skipped.
        if (!activity.isScrubbing) {
            if (isPlaying) {
                if (activity.firstPlay) {
                    // The first play hides the controller after 1166 ms, later resumes use 3500
                    // ms, and a pause sets -1 so the controller stays shown.
                    activity.playerView?.setControllerShowTimeoutMs(1166)
                    activity.firstPlay = false
                    // firstPlayStarted is read through the activity class, so it is shared rather
                    // than kept per instance.
                    VideoPlayerActivity.firstPlayStarted = true
                } else {
                    activity.playerView?.setControllerShowTimeoutMs(3500)
                }
            } else {
                activity.playerView?.setControllerShowTimeoutMs(-1)
            }
        }

        if (!isPlaying) {
            // Any pause clears the class-wide wasPlaying flag; this listener never sets it to
            // true.
            VideoPlayerActivity.wasPlaying = false
        }
        if (isPlaying) {
            // Inside this branch isPlaying is true, so this always passes false.
            activity.showLoading(!isPlaying)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPlaybackStateChanged(value: Int) {
        if (VideoPlayerActivity.player?.duration != C.TIME_UNSET) {
            VideoPlayerActivity.player?.currentPosition
        }
        // Ready runs the once-only setup below, and buffering shows the loading view; other states
        // do nothing.
        when (value) {
            Player.STATE_READY -> {
                // playerReady is set on every ready state, not only the first.
                activity.playerReady = true
                // firstReady is cleared at once, so this block runs once per activity even if
                // ready arrives again.
                if (activity.firstReady) {
                    activity.firstReady = false
                    // Waiting happens only when the settings ask for it and a display change is
                    // still pending; settings must be non-null here or the !! throws.
                    if (activity.settings!!.waitForDisplayChange && activity.awaitingDisplayChange) {
                        if (activity.displayManager == null) {
                            // The manager and listener are created once and kept on the activity,
                            // so the later unregister calls refer to the same listener instance.
                            activity.displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
                        }
                        if (activity.displayListener == null) {
                            activity.displayListener = DisplayChangeListener()
                        }
                        // A null handler delivers display callbacks on the looper of the thread
                        // making this call.
                        activity.displayManager?.registerDisplayListener(activity.displayListener, null)
                    } else {
                        // Removes any listener registered earlier through the activity before
                        // playback starts directly.
                        activity.displayManager?.unregisterDisplayListener(activity.displayListener)
                        // awaitingDisplayChange is shared with DisplayChangeListener, so setPlayWhenReady(true) and
                        // hideController() run once, on whichever path clears the flag first.
                        if (activity.awaitingDisplayChange) {
                            activity.awaitingDisplayChange = false
                            VideoPlayerActivity.player?.setPlayWhenReady(true)
                            activity.playerView?.hideController()
                        }
                    }
                    // Loading is hidden even while playback still waits for the display change.
                    activity.showLoading(false)
                    // Saved tracks are restored only when both indices are set; with primary 2 and
                    // secondary -1, neither selectTrack runs and the player's own choice stays.
                    if (activity.settings!!.primaryTrack != -1 && activity.settings!!.secondaryTrack != -1) {
                        activity.selectTrack(activity.settings!!.primaryTrack, false)
                        activity.selectTrack(activity.settings!!.secondaryTrack, true)
                    }
                }
            }
            // Buffering shows the loading view each time; onIsPlayingChanged hides it when
            // playback resumes.
            Player.STATE_BUFFERING -> activity.showLoading(true)
        }
    }

    /**
     * Error changes are ignored here; recovery happens only in onPlayerError.
     */
    override fun onPlayerErrorChanged(value: PlaybackException?) {}
    override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTracksChanged(value: Tracks) {}
    override fun onSkipSilenceEnabledChanged(value: Boolean) {}
    override fun onCues(list: List<com.google.android.exoplayer2.text.Cue>) {}
    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {}
    override fun onRepeatModeChanged(value: Int) {}
    override fun onTrackSelectionParametersChanged(value: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) {}
    override fun onAudioAttributesChanged(value: AudioAttributes) {}
    override fun onPlaybackParametersChanged(value: PlaybackParameters) {}
    override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, value: Int) {}
    override fun onAudioSessionIdChanged(value: Int) {}
    override fun onMetadata(value: com.google.android.exoplayer2.metadata.Metadata) {}

    /**
     * Resumes playback once the display has changed.
     */
    inner class DisplayChangeListener : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            // A change on any display id resumes playback, but only once: clearing the shared flag
            // makes later changes no-ops, and the listener then removes itself.
            if (activity.awaitingDisplayChange) {
                activity.awaitingDisplayChange = false
                activity.displayManager?.unregisterDisplayListener(this)
                VideoPlayerActivity.player?.setPlayWhenReady(true)
                activity.playerView?.hideController()
            }
        }
        override fun onDisplayRemoved(displayId: Int) {}
    }
}
