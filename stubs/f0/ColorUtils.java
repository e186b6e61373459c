// Stand-in under the shrunk name of androidx.core's ColorUtils.setAlphaComponent: hands on to it.
package f0;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int h(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
