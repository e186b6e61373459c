// Stand-in for the Unity SCAR adapter base class that ld.c_2 extends.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public abstract class ScarAdapterBase {
    public Object signalsCollector;
    public final AdsErrorHandler<AdsError> errorHandler;

    public ScarAdapterBase(AdsErrorHandler<AdsError> errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void loadRewardedAd(Context context, ScarAdMetadata metadata, ScarRewardedAdHandler rewardedAdHandler);

    public abstract void loadInterstitialAd(Context context, ScarAdMetadata metadata, ScarInterstitialAdHandler interstitialAdHandler);
}
