/*
 * Applies each ApiResult for the live programme list of a VideoPlayerActivity. On success it keeps
 * only entries whose start time has passed and hands them, in reversed order, to the live adapter.
 * It then sets the empty view from what the adapter holds. Loading and error states drive the
 * loading view, and an error's message is reported through the activity.
 */
package app.ui

import android.view.View
import app.playback.ApiResult
import app.utils.ListUtils
import com.lorleno.tv.data.models.live.Data
import com.lorleno.tv.ui.activities.VideoPlayerActivity
import java.text.SimpleDateFormat

class LiveDataHandler(private val activity: VideoPlayerActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val apiResult = it as ApiResult<*>
        val binding = activity.viewBinding
        // Success fills the list, an error shows the error, loading shows the loading view.
        when (apiResult.status) {
            ApiResult.Status.SUCCESS -> {
                val liveData = apiResult.data as com.lorleno.tv.data.models.live.Live?
                val epgData = liveData?.data
                if (epgData != null) {
                    // This first setting reflects only the raw response; the check after the
                    // adapter update overwrites it.
                    binding.emptyView?.visibility = if (epgData.isEmpty()) View.VISIBLE else View.GONE

                    val adapter = activity.liveAdapter
                    if (adapter != null) {
                        // Keep only entries whose start time has already passed
                        val currentEpgData = arrayListOf<Data>()
                        epgData.forEach {
                            // Each time string gets a fixed GMT+06:00 zone appended, so a listed
                            // 21:30 is read as 15:30 UTC, whatever the device's own zone.
                            val utcFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm z")
                            // Strict parsing rejects out-of-range fields such as hour 25 instead
                            // of rolling them over, and a string that does not fit the pattern
                            // makes parse throw.
                            utcFormat.setLenient(false)
                            // An entry is kept when its start instant is earlier than the device
                            // clock; a null parse result counts as time 0 and is therefore kept.
                            if ((utcFormat.parse(it.time + " GMT+06:00")?.time ?: 0L) < System.currentTimeMillis()) {
                                currentEpgData.add(it)
                            }
                        }

                        // Reversed, so the last kept entry of the response comes first in the
                        // adapter.
                        ListUtils.update(adapter.items, currentEpgData.reversed())
                        adapter.notifyDataSetChanged()
                    }
                    // Emptiness is judged on the shown list, so the empty view shows when every
                    // entry lies in the future.
                    binding.emptyView?.visibility = if (activity.liveAdapter?.items?.isNotEmpty() == true) View.GONE else View.VISIBLE
                }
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
