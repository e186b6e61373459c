/*
 * Exposes each data kind as a cold flow that builds a fresh fetcher on every collection, so each
 * collector gets its own cached, loading and remote emissions. flowOn moves the database,
 * preferences and network work onto the IO dispatcher. Config is fetched directly, with no caching
 * or loading step.
 */
package repository

import android.content.Context

import app.api.Api

import com.lorleno.tv.db.AppDataBase

import app.network.ApiCaller

import com.lorleno.tv.data.models.Category
import com.lorleno.tv.data.models.Channel
import com.lorleno.tv.data.models.Config
import com.lorleno.tv.data.models.highLight.Highlight
import com.lorleno.tv.data.models.live.Live

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import app.playback.ApiResult

class MainRepository(val api: Api, val appDb: AppDataBase, val apiCaller: ApiCaller, val context: Context) {

    fun getCategory(): Flow<ApiResult<Category>> =
        flow { CategoryFetchCoroutine(this@MainRepository).emitResults(this) }.flowOn(Dispatchers.IO)

    /**
     * categoryId is matched as text against each channel's category_id and is also used for the
     * cached lookup.
     */
    fun getChannelList(categoryId: String): Flow<ApiResult<Channel>> =
        flow { ChannelFetchCoroutine(this@MainRepository, categoryId).emitResults(this) }.flowOn(Dispatchers.IO)

    fun getHighlight(): Flow<ApiResult<Highlight>> =
        flow { HighlightFetchCoroutine(this@MainRepository).emitResults(this) }.flowOn(Dispatchers.IO)

    fun getLive(): Flow<ApiResult<Live>> =
        flow { LiveFetchCoroutine(this@MainRepository).emitResults(this) }.flowOn(Dispatchers.IO)

    suspend fun fetchConfig(): ApiResult<Config> = apiCaller.safeApiCall({ getConfig() }, "Error fetching config")
}
