// Stand-in for the Unity SCAR rewarded ad.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

public final class ScarRewardedAd {
    public final Context context;
    public final QueryInfo queryInfo;
    public final ScarAdMetadata metadata;
    public final AdsErrorHandler<AdsError> errorHandler;

    public ScarRewardedAd(Context context, QueryInfo queryInfo, ScarAdMetadata metadata, AdsErrorHandler<AdsError> errorHandler) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.metadata = metadata;
        this.errorHandler = errorHandler;
    }
}
