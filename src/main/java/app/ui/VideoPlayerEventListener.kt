package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.lorleno.tv.ui.activities.VideoPlayerActivity
import r4.m3_2
import r4.r_2
import r4.s1_2
import r4.t2_2
import r4.u2_2
import r4.v1_2
import t4.e

class VideoPlayerEventListener(private val activity: VideoPlayerActivity) : u2_2.c_2 {

    override fun b(value: u6.w_2) {}
    override fun m(value: g6.d_2) {}
    override fun X(value: v1_2) {}
    override fun G(value: Boolean) {}
    override fun J(value: u2_2.b_2) {}
    override fun H(value: u2_2.a_2) {}
    override fun o(value: Boolean) {}
    override fun W(value: Int) {}
    override fun E(events: s1_2, value: Int) {}
    override fun s() {}
    override fun M(error: r_2) {
        error.message
        VideoPlayerActivity.player?.C(true)
    }

    override fun n0(z: Boolean) {
        activity.playerView?.keepScreenOn = z

        // Posted on the main looper only on API 26+ devices that report picture-in-picture
        // support, one second after each playing-state change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            Handler(Looper.getMainLooper()).postDelayed(PlayPauseUpdateTask(activity, z), 1000L)
        }

        // While the time bar is being dragged, the scrub handler owns the controller timeout, so
        // it is left untouched here.
        if (!activity.isScrubbing) {
            if (z) {
                // Only the first switch to playing gets the 1166 ms timeout, because firstPlay is
                // cleared here; every later one gets 3500 ms.
                if (activity.firstPlay) {
                    activity.playerView?.setControllerShowTimeoutMs(1166)
                    activity.firstPlay = false
                    VideoPlayerActivity.firstPlayStarted = true
                } else {
                    activity.playerView?.setControllerShowTimeoutMs(3500)
                }
            } else {
                // -1 while paused, the same value the scrub handler sets while dragging.
                activity.playerView?.setControllerShowTimeoutMs(-1)
            }
        }

        if (!z) {
            VideoPlayerActivity.wasPlaying = false
        }
        if (z) {
            // Inside this branch z is true, so this always passes false.
            activity.showLoading(!z)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun N(value: Int) {
        if (VideoPlayerActivity.player?.duration != -9223372036854775807L) {
            VideoPlayerActivity.player?.currentPosition
        }
        // Value 3 runs the once-only setup below, and value 2 shows the loading view; other values
        // do nothing.
        when (value) {
            3 -> {
                activity.playerReady = true
                // firstReady is cleared at once, so this block runs once per activity even if
                // value 3 arrives again.
                if (activity.firstReady) {
                    activity.firstReady = false
                    // The display manager and listener are created lazily and kept on the
                    // activity, so the same listener instance can be unregistered later.
                    if (activity.settings!!.waitForDisplayChange && activity.awaitingDisplayChange) {
                        if (activity.displayManager == null) {
                            activity.displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
                        }
                        if (activity.displayListener == null) {
                            activity.displayListener = DisplayChangeListener()
                        }
                        activity.displayManager?.registerDisplayListener(activity.displayListener, null)
                    }
                    activity.displayManager?.unregisterDisplayListener(activity.displayListener)
                    // awaitingDisplayChange is shared with DisplayChangeListener, so C(true) and
                    // d() run once, on whichever path clears the flag first.
                    if (activity.awaitingDisplayChange) {
                        activity.awaitingDisplayChange = false
                        VideoPlayerActivity.player?.C(true)
                        activity.playerView?.d()
                    }
                    activity.showLoading(false)
                    // Both tracks must be set; -1 in either skips selection, and the primary is
                    // always selected before the secondary.
                    if (activity.settings!!.primaryTrack != -1 && activity.settings!!.secondaryTrack != -1) {
                        activity.selectTrack(activity.settings!!.primaryTrack, false)
                        activity.selectTrack(activity.settings!!.secondaryTrack, true)
                    }
                }
            }
            2 -> activity.showLoading(true)
        }
    }

    override fun I(value: r_2) {}
    override fun L(value: Int, flag: Boolean) {}
    override fun a0() {}
    override fun g0(value: Int, value1: Int) {}
    override fun i0(value: m3_2) {}
    override fun l() {}
    override fun S(value: Boolean) {}
    override fun b0(list: List<*>) {}
    override fun d0(value: Int, flag: Boolean) {}
    override fun Y(value: Int) {}
    override fun f0(value: q6.s_2) {}
    override fun U(value: e) {}
    override fun Q(value: t2_2) {}
    override fun l0(value: Int, old: u2_2.d_2, new: u2_2.d_2) {}
    override fun x(value: Int) {}
    override fun w(value: l5.a_2) {}

    /**
     * Resumes playback once the display has changed.
     */
    inner class DisplayChangeListener : DisplayManager.DisplayListener {
        override fun onDisplayAdded(i: Int) {}
        override fun onDisplayChanged(i: Int) {
            // Later change callbacks do nothing because the flag is cleared before unregistering.
            if (activity.awaitingDisplayChange) {
                activity.awaitingDisplayChange = false
                activity.displayManager?.unregisterDisplayListener(this)
                VideoPlayerActivity.player?.C(true)
                activity.playerView?.d()
            }
        }
        override fun onDisplayRemoved(i: Int) {}
    }
}
