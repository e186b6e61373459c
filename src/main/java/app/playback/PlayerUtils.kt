/*
 * Formats player times and adjusts player control buttons and view margins.
 */
package app.playback

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.kriratv.app.R
import kotlin.math.abs

object PlayerUtils {

    fun formatTime(ms: Long): String {
        // Milliseconds are converted to Int and then to whole seconds, and the sign is dropped.
        // For example, 3725000 gives 3725 seconds and "1:02:05", while 65000 gives "01:05".
        val totalSeconds = abs(ms.toInt() / 1000)
        val seconds = totalSeconds % 60
        val minutes = totalSeconds % 3600 / 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Values within one second of zero format as "00:00" with no sign. Any other value gets a
     * minus sign (U+2212) or '+' prefix.
     */
    fun formatSignedTime(ms: Long): String {
        return if (ms > -1000 && ms < 1000) {
            formatTime(ms)
        } else {
            (if (ms < 0) "\u2212" else "+") + formatTime(ms)
        }
    }

    fun setButtonEnabled(context: Context, button: ImageButton, enabled: Boolean) {
        button.isEnabled = enabled
        // Opacity comes from a percentage integer resource divided by 100. For example, 100 gives
        // an alpha of 1.0.
        button.alpha =
            (if (enabled)
                context.resources.getInteger(R.integer.exo_media_button_opacity_percentage_enabled)
            else
                context.resources.getInteger(R.integer.exo_media_button_opacity_percentage_disabled))
                    .toFloat() / 100
    }

    @JvmStatic
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Only ConstraintLayout and FrameLayout params are updated. Any other params type leaves
        // the view unchanged. Setting layoutParams again makes the view apply the new margins.
        if (v.layoutParams is ConstraintLayout.LayoutParams) {
            val p = v.layoutParams as ConstraintLayout.LayoutParams
            p.setMargins(l, t, r, b)
            v.layoutParams = p
        }
        if (v.layoutParams is FrameLayout.LayoutParams) {
            val p = v.layoutParams as FrameLayout.LayoutParams
            p.setMargins(l, t, r, b)
            v.layoutParams = p
        }
    }
}
