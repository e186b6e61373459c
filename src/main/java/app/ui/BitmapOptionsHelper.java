/*
 * Sets outConfig on the given BitmapFactory options to null.
 */
package app.ui;

import android.graphics.BitmapFactory;

public final class BitmapOptionsHelper {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
