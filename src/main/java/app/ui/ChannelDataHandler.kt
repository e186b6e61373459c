package app.ui

import android.view.View
import app.utils.replaceItems
import com.lorleno.tv.ui.activities.VideoPlayerActivity

class ChannelDataHandler(private val activity: VideoPlayerActivity, private val categoryId: String) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val apiResult = it as app.playback.ApiResult<*>
        val binding = activity.requireBinding()
        // Branches on the status enum's ordinal: 0 fills the list, 1 shows the error, 2 shows the
        // loading view.
        when (apiResult.status.ordinal) {
            0 -> {
                val channelResponse = apiResult.data as com.lorleno.tv.data.models.Channel?
                val response = channelResponse?.data
                if (response != null) {
                    binding.emptyView?.visibility = if (response.isEmpty()) View.VISIBLE else View.GONE

                    val adapter = activity.channelAdapter
                    if (adapter != null) {
                        // Compared as strings, so a category_id of 5 matches "5" but not "05".
                        val filtered = response.filter { "${it.category_id}" == categoryId }
                        replaceItems(adapter.items, filtered.reversed())
                        adapter.notifyDataSetChanged()
                    }

                    // Based on the shown list, so a category with no channels shows the empty view.
                    binding.emptyView?.visibility = if (activity.channelAdapter?.items?.isNotEmpty() == true) View.GONE else View.VISIBLE
                }
                binding.loadingView?.visibility = View.GONE
            }
            2 -> binding.loadingView?.visibility = View.VISIBLE
            1 -> {
                apiResult.message?.let { msg -> VideoPlayerActivity.showError(activity, msg) }
                binding.loadingView?.visibility = View.GONE
            }
        }
    }
}
