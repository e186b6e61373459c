/*
 * A successful Unity Ads initialization loads the Interstitial_Android placement, while a failed
 * one is ignored.
 */
package app.ui

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        UnityAds.load("Interstitial_Android")
    }

    override fun onInitializationFailed(
        unityAdsInitializationError: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {}
}
