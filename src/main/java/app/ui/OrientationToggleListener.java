package app.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public OrientationToggleListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getResources().getConfiguration().orientation == 1) {
            activity.setRequestedOrientation(6);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
