/*
 * Declares the Retrofit service, where each suspend function issues a GET on one path and returns
 * the parsed body, and ApiCaller picks which built instance of it serves a call.
 */
package app.api

import com.lorleno.tv.data.models.Category
import com.lorleno.tv.data.models.Channel
import com.lorleno.tv.data.models.Config
import com.lorleno.tv.data.models.highLight.Highlight
import com.lorleno.tv.data.models.live.Live
import retrofit2.http.GET

/**
 * The server's endpoints, relative to the base URL; a failed call throws, and ApiCaller turns
 * that into an error result.
 */
interface Api {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing that path.
     */
    @GET("categories")
    suspend fun getCategories(): Category

    @GET("channels")
    suspend fun getChannels(): Channel

    @GET("highlights")
    suspend fun getHighlights(): Highlight

    @GET("live")
    suspend fun getLive(): Live

    @GET("config")
    suspend fun getConfig(): Config
}
