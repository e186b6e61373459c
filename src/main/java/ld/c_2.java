package ld;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ef.m_2;

import md.d_2;

/**
 * Builds the rewarded and interstitial loaders from the e entry keyed by metadata.a and hands each
 * to m_2.e.
 */
public final class c_2 extends g_2 {

    public final hd.e<QueryInfo> e;

    public c_2(com.unity3d.scar.adapter.common.c_2<h_2> callback) {
        super(callback);
        // e is created before nd.b_2 and passed to it, so both refer to the same instance; keep
        // this order.
        this.e = new hd.e<>();
        this.a = new nd.b_2(this.e);
    }

    @Override // com.unity3d.scar.adapter.common.g_2
    public final void a(Context context, gd.c_2 metadata, ScarRewardedAdHandler rewardedAdHandler) {
        hd.e<QueryInfo> queryInfos = this.e;
        String key = metadata.a;
        // The entry for metadata.a is read from e when the ad is requested, not when it is stored.
        m_2.e(new b_2(new d_2(context, queryInfos.a(key), metadata, this.d)));
    }

    @Override // com.unity3d.scar.adapter.common.g_2
    public final void b(Context context, gd.c_2 metadata, ScarInterstitialAdHandler interstitialAdHandler) {
        hd.e<QueryInfo> queryInfos = this.e;
        String key = metadata.a;
        // Same flow as a(), with md.b_2 wrapped in a_2.
        m_2.e(new a_2(new md.b_2(context, queryInfos.a(key), metadata, this.d)));
    }
}
