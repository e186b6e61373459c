// Stand-in for the Unity SCAR task that loads a rewarded ad on the main thread.
package com.unity3d.scar.adapter.common;

public final class RewardedAdLoadTask implements Runnable {
    public final ScarRewardedAd ad;

    public RewardedAdLoadTask(ScarRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
    }
}
