/*
 * Opens a video track selection dialog for the current player, seeded with the track selector's
 * existing overrides. If any link in the chain is missing (player, selector, parameters, overrides
 * or the built dialog), nothing is shown.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.lorleno.tv.ui.activities.VideoPlayerActivity;
import com.kriratv.app.R;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.common.collect.ImmutableMap;

public final class QualityOptionsListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public QualityOptionsListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The player is a static field of VideoPlayerActivity, shared by all instances, while the
        // track selector comes from this activity.
        com.google.android.exoplayer2.ExoPlayer player = VideoPlayerActivity.player;
        if (player != null) {
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = activity.trackSelector;
            com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder dialogBuilder;
            if (trackSelector != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters;
                // The parameters are read while holding the selector's monitor, so the read cannot
                // interleave with other code that locks the same selector.
                synchronized (trackSelector) {
                    parameters = trackSelector.getParameters();
                }
                if (parameters != null) {
                    ImmutableMap<TrackGroup, TrackSelectionOverride> overrides = parameters.overrides;
                    if (overrides != null) {
                        // The dialog covers only video tracks and is titled with the quality_title
                        // string. It starts from the overrides already set, so the current choice
                        // is shown.
                        dialogBuilder = new com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder(activity, activity.getString(R.string.quality_title), player, C.TRACK_TYPE_VIDEO);
                        dialogBuilder.setOverrides(overrides);
                    } else {
                        dialogBuilder = null;
                    }
                } else {
                    dialogBuilder = null;
                }
            } else {
                dialogBuilder = null;
            }
            if (dialogBuilder != null) {
                Dialog dialog = dialogBuilder.build();
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }
}
