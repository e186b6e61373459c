package ld;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.AdsError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import com.unity3d.scar.adapter.common.Utils;

import com.unity3d.scar.adapter.common.ScarRewardedAd;

import com.unity3d.scar.adapter.common.AdsErrorHandler;
import com.unity3d.scar.adapter.common.InterstitialAdLoadTask;
import com.unity3d.scar.adapter.common.RewardedAdLoadTask;
import com.unity3d.scar.adapter.common.ScarAdMetadata;
import com.unity3d.scar.adapter.common.ScarInterstitialAd;
import com.unity3d.scar.adapter.common.SignalsCollector;
import com.unity3d.scar.adapter.common.SignalsStorage;

/**
 * Builds the rewarded and interstitial loaders from the signalsStorage entry keyed by
 * metadata.placementId and hands each to Utils.runOnUiThread.
 */
public final class c_2 extends ScarAdapterBase {

    public final SignalsStorage<QueryInfo> signalsStorage;

    public c_2(AdsErrorHandler<AdsError> callback) {
        super(callback);
        // signalsStorage is created before the SignalsCollector and passed to it, so both refer to
        // the same instance; keep this order.
        this.signalsStorage = new SignalsStorage<>();
        this.signalsCollector = new SignalsCollector(this.signalsStorage);
    }

    @Override // ScarAdapterBase
    public final void loadRewardedAd(Context context, ScarAdMetadata metadata, ScarRewardedAdHandler rewardedAdHandler) {
        SignalsStorage<QueryInfo> queryInfos = this.signalsStorage;
        String key = metadata.placementId;
        // The entry for the placement is read when the ad is requested, not when it is stored.
        Utils.runOnUiThread(new RewardedAdLoadTask(new ScarRewardedAd(context, queryInfos.getQueryInfo(key), metadata, this.errorHandler)));
    }

    @Override // ScarAdapterBase
    public final void loadInterstitialAd(Context context, ScarAdMetadata metadata, ScarInterstitialAdHandler interstitialAdHandler) {
        SignalsStorage<QueryInfo> queryInfos = this.signalsStorage;
        String key = metadata.placementId;
        // Same flow as loadRewardedAd(), with a ScarInterstitialAd in an InterstitialAdLoadTask.
        Utils.runOnUiThread(new InterstitialAdLoadTask(new ScarInterstitialAd(context, queryInfos.getQueryInfo(key), metadata, this.errorHandler)));
    }
}
