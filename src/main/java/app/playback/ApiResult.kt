/*
 * Wraps a result as a status plus optional data, error and message. The factory functions fill in
 * only the fields that make sense for each status.
 */
package app.playback

/**
 * Only status and data are exposed as plain Java fields.
 */
data class ApiResult<out T>(@JvmField val status: Status, @JvmField val data: T?, val error: Error?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOADING, EMPTY }

    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }

    companion object ApiResultFactory {
        fun <T> success(data: T?): ApiResult<T> = ApiResult(Status.SUCCESS, data, null, null)

        /**
         * An error result always carries a null data field.
         */
        fun <T> error(message: String, error: Error?): ApiResult<T> = ApiResult(Status.ERROR, null, error, message)

        fun <T> loading(): ApiResult<T> = ApiResult(Status.LOADING, null, null, null)

        fun <T> emptyResult(): ApiResult<T> = ApiResult(
            status = Status.EMPTY,
            data = null,
            error = null,
            message = null
        )
    }


}
