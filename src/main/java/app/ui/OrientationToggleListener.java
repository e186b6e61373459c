/*
 * Toggles the player activity between portrait and landscape on click, based on the current
 * configuration orientation.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public OrientationToggleListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Sensor landscape allows either landscape direction. Any non-portrait state,
            // including undefined, switches to portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
