/*
 * Emits highlights to a flow collector as cached rows with the stored ip and message, then a
 * loading marker, then the remote result. A successful fetch refreshes the highlight table and
 * overwrites the ip and message in the config preferences, which the channel and live fetchers
 * read and write too.
 */
package repository

import android.content.Context
import android.content.SharedPreferences

import com.lorleno.tv.data.models.highLight.Highlight

import kotlinx.coroutines.flow.FlowCollector

import app.playback.ApiResult

class HighlightFetchCoroutine(val repository: MainRepository) {

    suspend fun emitResults(collector: FlowCollector<ApiResult<Highlight>>) {

        //first show local response and then remote response
        localToUI(collector)

        //show loading
        collector.emit(ApiResult.loading())

        //show remote response
        collector.emit(remoteToUi())

    }

    suspend fun remoteToUi(): ApiResult<Highlight> {
        val response = repository.apiCaller.safeApiCall({ getHighlights() }, "Error fetching live data")
        if(response.status == ApiResult.Status.SUCCESS){
            val data=response.data
            if (data != null) {
                // updateAll comes before insertAll, so rows that already exist are refreshed and
                // new ones are added; no rows are deleted.
                repository.appDb.highlightDao().updateAll(data.data)
                repository.appDb.highlightDao().insertAll(data.data)


                        // Store ip in shared preference
                        val sp: SharedPreferences = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor? = sp.edit()
                        editor?.putString("ip", data.ip)
                        editor?.putString("message", data.message)
                        editor?.apply()



            }
        }
        return response
    }

    suspend fun localToUI(collector: FlowCollector<ApiResult<Highlight>>) {
        val sharedPreferences = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)
        // The cached ip and message come from the last successful fetch of any of the three
        // fetchers that share these keys, not necessarily a highlight fetch.
        val ip = sharedPreferences.getString("ip","ip")?:""
        val message = sharedPreferences.getString("message","message")?:""
        collector.emit(ApiResult(
            ApiResult.Status.SUCCESS,
            repository.appDb.highlightDao().getAll()?.let {
                Highlight(it, message, ip)
            } ,
            null,
            null
        ))
    }
}
