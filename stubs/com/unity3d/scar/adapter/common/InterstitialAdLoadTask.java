// Stand-in for the Unity SCAR task that loads an interstitial ad on the main thread.
package com.unity3d.scar.adapter.common;

public final class InterstitialAdLoadTask implements Runnable {
    public final ScarInterstitialAd ad;

    public InterstitialAdLoadTask(ScarInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
    }
}
