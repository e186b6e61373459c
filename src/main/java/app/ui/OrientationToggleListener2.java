/*
 * Click handler for the video player that flips the requested screen orientation from the current
 * configuration. Portrait switches to sensor landscape, and any other orientation switches to
 * portrait.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class OrientationToggleListener2 implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public OrientationToggleListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Toggles between portrait and landscape.
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Sensor landscape lets the device choose either landscape direction.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            // Landscape and undefined orientations both reach this branch, so a click from them
            // returns to portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
