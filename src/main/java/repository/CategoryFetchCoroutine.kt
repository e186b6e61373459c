/*
 * Emits categories to a flow collector as cached database rows, then a loading marker, then the
 * remote result.
 */
package repository

import com.lorleno.tv.data.models.Category

import kotlinx.coroutines.flow.FlowCollector

import app.playback.ApiResult

class CategoryFetchCoroutine(val repository: MainRepository) {

    suspend fun emitResults(collector: FlowCollector<ApiResult<Category>>) {

        //first show local response and then remote response
        localToUI(collector)

        //show loading
        collector.emit(ApiResult.loading())

        //show remote response
        collector.emit(remoteToUi())

    }

    suspend fun remoteToUi(): ApiResult<Category> {
        val response = repository.apiCaller.safeApiCall({ getCategories() }, "Error fetching categories")
        if(response.status == ApiResult.Status.SUCCESS){
            val data=response.data
            if (data != null) {
                // On success the cache is refreshed before the response is returned; a failed call
                // leaves it untouched and is still emitted.
                repository.appDb.categoryDao().updateAll(data.data)
                repository.appDb.categoryDao().insertAll(data.data)
            }
        }
        return response
    }

    suspend fun localToUI(collector: FlowCollector<ApiResult<Category>>) {
        // A null getAll result still gives status SUCCESS, with a null payload.
        collector.emit(ApiResult(
            ApiResult.Status.SUCCESS,
           repository.appDb.categoryDao().getAll()?.let { Category(it , "Ok.......") },
            null,
            null
        ))
    }
}
