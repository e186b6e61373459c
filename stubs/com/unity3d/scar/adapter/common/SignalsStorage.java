// Stand-in for the Unity SCAR signals storage: the query info kept per placement id.
package com.unity3d.scar.adapter.common;

import java.util.HashMap;

public final class SignalsStorage<T> {
    public final HashMap<String, T> queryInfos = new HashMap<>();

    public final T getQueryInfo(String placementId) {
        return queryInfos.get(placementId);
    }
}
