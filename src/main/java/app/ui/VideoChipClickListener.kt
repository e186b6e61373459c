/*
 * On a chip tap, switches playback to the source at one index and checks that index's chip in both
 * chip rows.
 */
package app.ui

import android.view.View
import com.google.android.material.chip.Chip
import com.lorleno.tv.ui.activities.VideoPlayerActivity

class VideoChipClickListener(
    private val activity: VideoPlayerActivity,
    private val index: Int,
    private val urls: Array<String>
) : View.OnClickListener {
    // Stops the current player, checks the chosen source in both chip groups and opens it.
    override fun onClick(view: View?) {
        // The player is static and shared, so it is paused, released and nulled before a new
        // source starts.
        VideoPlayerActivity.player?.setPlayWhenReady(false)
        VideoPlayerActivity.player?.release()
        VideoPlayerActivity.player = null
        // chipContainer must be non-null, and both rows need a Chip at this index, or the call and
        // casts throw.
        val containerChip = activity.chipContainer!!.getChildAt(index) as Chip
        containerChip.isChecked = true
        val groupChip = activity.viewBinding.chipGroup.getChildAt(index) as Chip
        groupChip.isChecked = true
        val url = urls[index]
        // A URL without "|" that contains type=web or .php goes to the web player; e.g. a.php|x
        // goes to playUrl.
        if (!url.contains("|") && (url.contains("type=web") || url.contains(".php"))) {
            activity.playWebUrl(url)
        } else {
            activity.playUrl(url)
        }
    }
}
