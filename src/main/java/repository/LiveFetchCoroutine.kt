/*
 * Emits live entries to a flow collector as cached rows with the stored ip and message, then a
 * loading marker, then the remote result. Unlike the other fetchers, a successful fetch replaces
 * the live table wholesale rather than updating it, then stores the response's ip and message in
 * the config preferences.
 */
package repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.lorleno.tv.data.models.live.Live

import kotlinx.coroutines.flow.FlowCollector

import app.playback.ApiResult

class LiveFetchCoroutine(val repository: MainRepository) {

    suspend fun emitResults(collector: FlowCollector<ApiResult<Live>>) {

        //first show local response and then remote response
        localToUI(collector)

        //show loading
        collector.emit(ApiResult.loading())

        //show remote response
        collector.emit(remoteToUi())
    }

    suspend fun remoteToUi(): ApiResult<Live> {
        val response = repository.apiCaller.safeApiCall({ getLive() }, "Error fetching live data")
        if(response.status == ApiResult.Status.SUCCESS){
        //delete old entries


         repository.appDb.liveDao().deleteAll()
            // The deleteAll above runs as soon as the status is SUCCESS, before data is checked,
            // so a success with null data leaves the table empty.
            val data=response.data
            if (data != null) {
                repository.appDb.liveDao().insertAll(data.data)


                // Store ip in shared preference
                val sp: SharedPreferences = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor? = sp.edit()
                editor?.putString("ip", data.ip)
                editor?.putString("message", data.message)
                editor?.apply()



            }
        }
        else{ Log.i("123321", "live: error ${response.error?.message}" ) }
        // Failures are only logged and returned unchanged, so the cached table survives an error.
        return response
    }

    suspend fun localToUI(collector: FlowCollector<ApiResult<Live>>) {
        val sharedPreferences = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)
        val ip = sharedPreferences.getString("ip","ip")?:""
        val message = sharedPreferences.getString("message","message")?:""
        collector.emit(ApiResult(
            ApiResult.Status.SUCCESS,
       repository.appDb.liveDao().getAll()?.let {
                Live(it, message, ip)
            } ,
            null,
            null
        ))
    }
}
