package app.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

/**
 * Click handler that flips the activity between portrait and landscape, based on the current
 * configuration.
 */
public final class OrientationToggleListener2 implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public OrientationToggleListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Toggles between portrait and landscape.
        boolean companionFlag = VideoPlayerActivity.companionFlag;

        VideoPlayerActivity this_ = activity;

        int currentOrientation = this_.getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including undefined, switches to portrait. The
        // sensor landscape mode lets either landscape side follow the device.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            this_.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this_.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
