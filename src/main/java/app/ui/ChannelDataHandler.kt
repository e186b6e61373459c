/*
 * Applies each ApiResult for the channel list of a VideoPlayerActivity, keeping only channels of
 * one category. On success it passes the filtered channels, in reversed order, to the channel
 * adapter and then sets the empty and loading views. Loading shows the loading view, and an error
 * reports its message and hides it. Every value passed in must be an ApiResult, or the cast at the
 * top throws.
 */
package app.ui

import android.view.View
import app.playback.ApiResult
import app.utils.ListUtils
import com.lorleno.tv.ui.activities.VideoPlayerActivity

class ChannelDataHandler(private val activity: VideoPlayerActivity, private val categoryId: String) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val apiResult = it as ApiResult<*>
        val binding = activity.viewBinding
        // Success fills the list, an error shows the error, loading shows the loading view.
        when (apiResult.status) {
            ApiResult.Status.SUCCESS -> {
                val channelResponse = apiResult.data as com.lorleno.tv.data.models.Channel?
                val response = channelResponse?.data
                if (response != null) {
                    val adapter = activity.channelAdapter
                    if (adapter != null) {
                        // category_id is converted to text before the comparison, so a numeric id
                        // 7 matches a categoryId of "7" but not "07".
                        val filtered = response.filter { "${it.category_id}" == categoryId }
                        // The kept channels are reversed, so the last matching channel of the
                        // response reaches the adapter first.
                        ListUtils.update(adapter.items, filtered.reversed())
                        adapter.notifyDataSetChanged()
                    }

                    // Based on the shown list, so a category with no channels shows the empty view.
                    binding.emptyView?.visibility = if (activity.channelAdapter?.items?.isNotEmpty() == true) View.GONE else View.VISIBLE
                }
                // Loading is hidden on every success, even when the response carries no data and
                // the list is left unchanged.
                binding.loadingView?.visibility = View.GONE
            }
            ApiResult.Status.LOADING -> binding.loadingView?.visibility = View.VISIBLE
            ApiResult.Status.ERROR -> {
                apiResult.message?.let { msg -> VideoPlayerActivity.showError(activity, msg) }
                binding.loadingView?.visibility = View.GONE
            }
            else -> {}
        }
    }
}
