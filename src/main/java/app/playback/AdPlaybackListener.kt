/*
 * Opens the video player activity once an interstitial ad stops showing, and it does so whether
 * the ad completed or failed. The constructor's link and output value are passed as extras, with
 * the live flag set.
 */
package app.playback

import android.content.Intent
import android.util.Log
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class AdPlaybackListener(private val launcher: PlaybackLauncher,
                         private val link: String,
                         private val outUrl: String) : IUnityAdsShowListener {

    /**
     * Fixed at zero, so every player started from here gets position 0.
     */
    private val position = 0

    override fun onUnityAdsShowClick(placementId: String?) = Unit

    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        // Requests a load of this placement before leaving, so an ad may be ready for a later
        // show.
        UnityAds.load("Interstitial_Android")
        launcher.activity.startActivity(Intent(launcher.activity, com.lorleno.tv.ui.activities.VideoPlayerActivity::class.java)
            .putExtra("link", link)
            .putExtra("isLive", true)
            .putExtra("position", position)
            .putExtra("out", outUrl))
    }

    /**
     * The failure path logs the message and still opens the player, so playback never depends on
     * the ad showing.
     */
    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
        Log.i("123321", "onUnityAdsShowFailure: $message")
        launcher.activity.startActivity(Intent(launcher.activity, com.lorleno.tv.ui.activities.VideoPlayerActivity::class.java)
            .putExtra("link", link)
            .putExtra("isLive", true)
            .putExtra("position", position)
            .putExtra("out", outUrl))
    }

    override fun onUnityAdsShowStart(placementId: String?) {}
}
