/*
 * Picks the Api instance for the current base URL and runs the given call on it. A thrown
 * exception becomes an error result that carries the caller's message.
 */
package app.network

import app.api.Api
import app.playback.ApiResult
import com.lorleno.tv.data.models.BaseUrlHolder
import retrofit2.Retrofit

/**
 * Runs one API call against the holder's current base URL and wraps the outcome. The given api
 * serves while that URL is the one retrofit was built with; otherwise a service is built for it
 * (once per URL).
 */
class ApiCaller(val retrofit: Retrofit, val api: Api, val holder: BaseUrlHolder) {

    /**
     * The call is a lambda with Api as receiver, as in safeApiCall({ getLive() }, message), and
     * only Exception subclasses are turned into results.
     */
    suspend fun <T> safeApiCall(call: suspend Api.() -> T, errorMessage: String): ApiResult<T> {
        return try {
            ApiResult.success(currentApi().call())
        } catch (e: Exception) {
            ApiResult.error(errorMessage, Error(e))
        }
    }

    // The service built for the last base URL that differed from retrofit's, kept for the next calls.
    private var built: Pair<String, Api>? = null

    private fun currentApi(): Api {
        val baseUrl = holder.baseUrl
        if (retrofit.baseUrl().toString() == baseUrl) return api
        // Example: retrofit is built on A and the holder is set to B, so a service for B is built
        // and cached. Switching to C replaces that cache, so going back to B builds again.
        built?.let { (url, service) -> if (url == baseUrl) return service }
        return retrofit.newBuilder().baseUrl(baseUrl).build().create(Api::class.java).also { built = baseUrl to it }
    }
}
