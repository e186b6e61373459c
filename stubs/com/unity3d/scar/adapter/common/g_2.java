// Stand-in for the Unity SCAR adapter base class that ld.c_2 extends.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public abstract class g_2 {
    public Object a;
    public final c_2<h_2> d;

    public g_2(c_2<h_2> errorHandler) {
        this.d = errorHandler;
    }

    public abstract void a(Context context, gd.c_2 metadata, ScarRewardedAdHandler rewardedAdHandler);

    public abstract void b(Context context, gd.c_2 metadata, ScarInterstitialAdHandler interstitialAdHandler);
}
