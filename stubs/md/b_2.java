// Stand-in for the Unity SCAR interstitial ad.
package md;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;

public final class b_2 {
    public final Context a;
    public final QueryInfo b;
    public final gd.c_2 c;
    public final c_2<h_2> d;

    public b_2(Context context, QueryInfo queryInfo, gd.c_2 metadata, c_2<h_2> errorHandler) {
        this.a = context;
        this.b = queryInfo;
        this.c = metadata;
        this.d = errorHandler;
    }
}
