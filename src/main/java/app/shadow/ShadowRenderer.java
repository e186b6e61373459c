/*
 * Holds shared paints, a reusable path and gradient colour stops for drawing shadows, with
 * ambient, penumbra and umbra colours derived from one base colour. The static arrays are shared
 * by every instance, so whatever fills them affects all renderers.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the path, paints and colour stops used when drawing shadows.
 */
public final class ShadowRenderer {
    public static final int[] shadowToColors = new int[3];
    public static final float[] shadowToColorsPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] shadowFromColors = new int[4];
    /**
     * Two stops at 0.0 and then 0.5 and 1.0, one position per entry of shadowFromColors.
     */
    public static final float[] shadowFromColorsPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Path cornerPath = new Path();
    public final Paint transparentPaint = new Paint();

    public final Paint shadowPaint;
    public final Paint fillPaint;
    public final Paint backPaint;

    public int ambientColor;
    public int penumbraColor;
    public int umbraColor;

    public ShadowRenderer() {
        shadowPaint = new Paint();
        // shadowPaint must exist before this call because updateColors sets its colour.
        updateColors(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        backPaint = new Paint(fillPaint);
    }

    /**
     * Derives the three shadow colours from the given colour with fixed alpha values.
     */
    public final void updateColors(int shadowColor) {
        // For black the three colours come out with alpha 68 (0x44), 20 (0x14) and 0, keeping the
        // RGB of shadowColor.
        this.ambientColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.penumbraColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.umbraColor = ColorUtils.setAlphaComponent(shadowColor, 0);

        shadowPaint.setColor(this.ambientColor);
    }
}
