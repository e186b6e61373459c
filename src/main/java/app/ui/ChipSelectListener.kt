package app.ui

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorleno.tv.ui.activities.VideoPlayerActivity

class ChipSelectListener(
    private val chipGroup: ChipGroup,
    private val index: Int,
    private val activity: VideoPlayerActivity,
    private val urls: Array<String>
) : View.OnClickListener {
    // Stops the current player, checks the chosen source in both chip groups and opens it.
    override fun onClick(view: View?) {
        // Calls setPlayWhenReady(false) and release on the shared static player and clears it before switching
        // sources.
        VideoPlayerActivity.player?.setPlayWhenReady(false)
        VideoPlayerActivity.player?.release()
        VideoPlayerActivity.player = null
        // The same index must exist as a Chip child in both this group and chipContainer.
        val chipId = chipGroup.getChildAt(index).id
        val chip = chipGroup.findViewById<View>(chipId) as Chip
        chip.isChecked = true
        // The cast throws if chipContainer is null or the child is not a Chip.
        val child = activity.chipContainer?.getChildAt(index) as Chip
        child.isChecked = true
        val url = urls[index]
        // Addresses without a pipe that contain type=web or .php use playWebUrl; all others,
        // including any with a pipe, use playUrl.
        if (!url.contains("|") && (url.contains("type=web") || url.contains(".php"))) {
            activity.playWebUrl(url)
        } else {
            activity.playUrl(url)
        }
    }
}
