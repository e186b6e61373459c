package app.ui;

import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean flag = VideoPlayerActivity.flag;
    }
}
