/*
 * Emits the channels of one category to a flow collector: cached rows for that category, wrapped
 * with the stored ip and message, then a loading marker, then the remote result. On success the
 * remote list is filtered to the category before being saved, and the response's ip and message
 * are written to the config preferences that the cached path reads.
 */
package repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.lorleno.tv.data.models.Channel

import kotlinx.coroutines.flow.FlowCollector

import app.playback.ApiResult

class ChannelFetchCoroutine(val repository: MainRepository, val categoryId: String) {

    suspend fun emitResults(collector: FlowCollector<ApiResult<Channel>>) {

        //first show local response and then remote response
        localToUI(collector)

        //show loading
        collector.emit(ApiResult.loading())

        //show remote response
        collector.emit(remoteToUi())
    }

    suspend fun remoteToUi(): ApiResult<Channel> {
        val response = repository.apiCaller.safeApiCall({ getChannels() }, "Error fetching categories")
        if(response.status == ApiResult.Status.SUCCESS){
            val data=response.data
            if (data != null) {


                // Filter data by categoryId

                val filteredData = data.data.filter { it.category_id.toString() == categoryId }

                // The filter compares category_id as text to categoryId, so category_id 5 matches
                // "5"; only matching rows are stored, while the returned response keeps the full
                // unfiltered list.
                Log.i("123321", "channel: data size: ${filteredData.size} raw size: ${data.data.size}")

                // Store the filtered data
                repository.appDb.channelDao().insertAll(filteredData)

                Log.i("123321", "channel: data is $filteredData")

                // Update the stored data
                repository.appDb.channelDao().updateAll(filteredData)


                // Store ip in shared preference
                val sp: SharedPreferences = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor? = sp.edit()
                editor?.putString("ip", data.ip)
                editor?.putString("message", data.message)
                editor?.apply()



            }
        }
        else{
            // Failures are only logged; the cache and preferences stay as they were.
            Log.i("123321", "channel: ${response.error?.message}" ) }
        return response
    }

    suspend fun localToUI(collector: FlowCollector<ApiResult<Channel>>) {
        val sharedPreferences = repository.context.getSharedPreferences("config", Context.MODE_PRIVATE)
        // Before any successful fetch these keys are absent, so the defaults "ip" and "message"
        // are used.
        val ip = sharedPreferences.getString("ip","ip")?:""
        val message = sharedPreferences.getString("message","message")?:""
        collector.emit(ApiResult(
            ApiResult.Status.SUCCESS,
            repository.appDb.channelDao().getByCategory(categoryId)?.let {
                Channel(it, message, ip)
            } ,
            null,
            null
        ))
    }
}
