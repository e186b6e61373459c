/*
 * Collects the channel flow for one category into channelList, logging each emission's item count.
 */
package app.ui.fetch

import android.util.Log
import com.lorleno.tv.ui.viewmodels.MainViewModel

internal suspend fun MainViewModel.fetchChannelListJob(categoryId: String) {
    repository.getChannelList(categoryId).collect {
        Log.i("123321","fetchChannelList: ${it?.data?.data?.size}")
        channelList.value = it
    }
}
