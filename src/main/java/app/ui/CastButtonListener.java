/*
 * Each click builds a new CastPlayer on the stored CastContext and attaches a
 * SessionAvailabilityListener that keeps all of the interface's default methods.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.gms.cast.framework.CastContext;

public final class CastButtonListener implements View.OnClickListener {
    public final CastContext castContext;

    public CastButtonListener(CastContext castContext) {
        this.castContext = castContext;
    }

    @Override
    public final void onClick(View view) {
        CastPlayer castWrapper = new CastPlayer(castContext);
        castWrapper.setSessionAvailabilityListener(new SessionAvailabilityListener() {});
    }
}
