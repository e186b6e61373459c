// Stands in for ExoPlayer's cast extension player (com.google.android.exoplayer2.ext.cast.CastPlayer): bound to a cast context, it keeps the listener told of cast sessions; no session starts here.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer {
    private final CastContext castContext;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    /**
     * Only stored; ExoPlayer's CastPlayer calls it when cast sessions change.
     */
    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }
}
