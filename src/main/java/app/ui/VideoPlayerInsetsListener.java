/*
 * Spreads system window insets over the player layout. Top and bottom become padding on the root
 * view, while left and right are split between padding and margins on the bottom bar. The progress
 * bar is padded by the full side insets, and the error message is moved by half the top and bottom
 * insets.
 */
package app.ui;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;
import com.kriratv.app.R;

import app.playback.PlayerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerInsetsListener implements View.OnApplyWindowInsetsListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerInsetsListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (windowInsets != null) {
            view.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, windowInsets.getSystemWindowInsetBottom());
            int systemWindowInsetLeft = windowInsets.getSystemWindowInsetLeft();
            int systemWindowInsetRight = windowInsets.getSystemWindowInsetRight();
            // Insets covered by a display cutout become padding, the rest become margins.
            int paddingLeft;
            int marginRight;
            // Example: a left inset of 80 with a cutout safe left of 80 gives bottom bar padding
            // 80 and left margin 0. A right inset of 48 with safe right 0 gives right margin 48
            // and padding 0. Before API 28, or without a cutout, both sides become margins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && windowInsets.getDisplayCutout() != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                Intrinsics.checkNotNull(displayCutout);
                if (displayCutout.getSafeInsetLeft() == systemWindowInsetLeft) {
                    paddingLeft = systemWindowInsetLeft;
                    systemWindowInsetLeft = 0;
                } else {
                    paddingLeft = 0;
                }
                if (displayCutout.getSafeInsetRight() == systemWindowInsetRight) {
                    marginRight = 0;
                } else {
                    marginRight = systemWindowInsetRight;
                    systemWindowInsetRight = 0;
                }
            } else {
                paddingLeft = 0;
                marginRight = systemWindowInsetRight;
                systemWindowInsetRight = 0;
            }
            View bottomBar = activity.getViewBinding().videoView.findViewById(R.id.exo_bottom_bar);
            bottomBar.setPadding(paddingLeft, 0, systemWindowInsetRight, 0);
            PlayerUtils.setMargins(bottomBar, systemWindowInsetLeft, 0, marginRight, 0);
            // Reads the insets again because the locals above may have been zeroed.
            activity.getViewBinding().videoView.findViewById(R.id.exo_progress).setPadding(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), 0);
            View errorMessage = activity.getViewBinding().videoView.findViewById(R.id.exo_error_message);
            // Keeps the message's own bottom margin dimension and adds half the bottom inset to
            // it.
            PlayerUtils.setMargins(errorMessage, 0, windowInsets.getSystemWindowInsetTop() / 2, 0, windowInsets.getSystemWindowInsetBottom() / 2 + activity.getResources().getDimensionPixelSize(R.dimen.exo_error_message_margin_bottom));
            windowInsets.consumeSystemWindowInsets();
        }
        // A null argument skips the layout work and then throws here instead of returning.
        Intrinsics.checkNotNull(windowInsets);
        return windowInsets;
    }
}
