/*
 * Inflates the video player screen and resolves all of its views once, by id, into final fields
 * for the player activity to use. inflate builds the view tree, and the constructor searches that
 * tree for each view. With no setters, the fields always point at the views of that one inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.chip.ChipGroup;
import com.kriratv.app.R;

/**
 * Views of activity_video_player.xml.
 */
public final class ActivityVideoPlayerBinding {
    public final LinearLayout root;
    public final StyledPlayerView videoView;
    public final Button qualityButton;
    public final Button rotateButton;
    public final Button castButton;
    public final Button lockButton;
    public final ConstraintLayout controls;
    public final ConstraintLayout lockedControls;
    public final Button unlockButton;
    public final ChipGroup chipContainer;
    public final LinearLayout panel;
    public final ChipGroup chipGroup;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recycler;
    public final TextView emptyView;
    public final ProgressBar loadingView;

    /**
     * Each lookup searches only the root's tree, and findViewById returns null for an id that is
     * not there, so a layout that drops an id leaves that field null instead of failing. A view of
     * the wrong type fails with ClassCastException at its assignment, because the generic return
     * is cast to the field's type.
     */
    public ActivityVideoPlayerBinding(LinearLayout root) {
        this.root = root;
        this.videoView = root.findViewById(R.id.video_view);
        this.qualityButton = root.findViewById(R.id.quality_button);
        this.rotateButton = root.findViewById(R.id.rotate_button);
        this.castButton = root.findViewById(R.id.cast_button);
        this.lockButton = root.findViewById(R.id.lock_button);
        this.controls = root.findViewById(R.id.controls);
        this.lockedControls = root.findViewById(R.id.locked_controls);
        this.unlockButton = root.findViewById(R.id.unlock_button);
        this.chipContainer = root.findViewById(R.id.chip_container);
        this.panel = root.findViewById(R.id.panel);
        this.chipGroup = root.findViewById(R.id.chip_group);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.recycler = root.findViewById(R.id.recycler);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the layout params written on the XML root are not
        // applied. The cast requires the layout's top element to be a LinearLayout.
        return new ActivityVideoPlayerBinding((LinearLayout) inflater.inflate(R.layout.activity_video_player, null, false));
    }
}
