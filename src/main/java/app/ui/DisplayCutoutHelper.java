/*
 * Lets a window lay out into display cutouts on the short screen edges. The field needs API 28.
 */
package app.ui;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void applyShortEdgesCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
