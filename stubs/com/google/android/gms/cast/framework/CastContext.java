// Stands in for the Cast framework's CastContext (com.google.android.gms.cast.framework.CastContext): one shared context per app, with no cast receiver around.
package com.google.android.gms.cast.framework;

import android.content.Context;

public final class CastContext {
    private static CastContext sharedInstance;

    private CastContext() {
    }

    /**
     * Ignores the context; the Cast framework loads the manifest's cast options through it.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }
}
