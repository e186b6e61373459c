/*
 * Single-method callback interface that is handed a VideoPlayerActivity instance.
 */
package app.ui;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public interface VideoPlayerCallback {
    void onVideoPlayerActivity(VideoPlayerActivity activity);
}
