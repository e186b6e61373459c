/*
 * Exposes five LiveData streams that activities observe. loadData turns the repository's config
 * result into a ConfigResult or a MessageResult, and the four list fetches delegate to shared job
 * functions. resolveUrl follows redirects with the view model's own OkHttp client on the IO
 * dispatcher.
 */
package com.lorleno.tv.ui.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseProvider
import app.playback.ApiResult
import app.playback.BaseResult
import app.ui.fetch.fetchCategoryListJob
import app.ui.fetch.fetchChannelListJob
import app.ui.fetch.fetchHighlightListJob
import app.ui.fetch.fetchLiveListJob
import com.lorleno.tv.data.models.Category
import com.lorleno.tv.data.models.Channel
import com.lorleno.tv.data.models.Config
import com.lorleno.tv.data.models.highLight.Highlight
import com.lorleno.tv.data.models.live.Live
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import repository.MainRepository

/**
 * Holds the config and the four lists. The fetch functions collect on the caller's (main)
 * dispatcher while the repository's flows work on IO.
 */
class MainViewModel(val repository: MainRepository, dao: DatabaseProvider, context: Context) : ViewModel() {

    /**
     * Exposed as a field so Java callers read it directly.
     */
    @JvmField
    val configData = MutableLiveData<BaseResult<Config>>()

    val liveList = MutableLiveData<ApiResult<Live>>()
    val highlightList = MutableLiveData<ApiResult<Highlight>>()
    val categoryList = MutableLiveData<ApiResult<Category>>()
    val channelList = MutableLiveData<ApiResult<Channel>>()

    /**
     * One client serves the view model's lifetime, so resolve calls share its connection pool.
     */
    private val client = OkHttpClient()

    suspend fun loadData() {
        val result = repository.fetchConfig()
        val config = result.data
        // A success whose data is null is handled like an error and posts a MessageResult.
        if (result.status == ApiResult.Status.SUCCESS && config != null) {
            // postValue works from any thread, and when posts arrive in quick succession observers
            // see only the latest.
            configData.postValue(BaseResult.ConfigResult(config))
        } else {
            configData.postValue(BaseResult.MessageResult(result.message ?: ""))
        }
    }

    suspend fun fetchLiveList() = fetchLiveListJob()

    suspend fun fetchHighlightList() = fetchHighlightListJob()

    suspend fun fetchCategoryList() = fetchCategoryListJob()

    suspend fun fetchChannels(categoryId: String) = fetchChannelListJob(categoryId)

    /**
     * Follows the redirects of the address before any "|" (headers) and gives the final URL, or
     * the address itself when the request fails.
     */
    suspend fun resolveUrl(url: String): String = withContext(Dispatchers.IO) {
        try {
            // A HEAD request skips the body, and OkHttp follows redirects by default, so the
            // response's request holds the last address. For example, a chain a→b→c gives c. The
            // part from "|" on is not sent and not returned, although a failing call returns the
            // input unchanged.
            client.newCall(Request.Builder().url(url.substringBefore('|')).head().build()).execute().use { it.request.url.toString() }
        } catch (e: Exception) {
            url
        }
    }
}
