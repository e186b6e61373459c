package app.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public OrientationToggleListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = VideoPlayerActivity.flag;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (videoPlayerActivity.getResources().getConfiguration().orientation == 1) {
            videoPlayerActivity.setRequestedOrientation(6);
        } else {
            videoPlayerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
