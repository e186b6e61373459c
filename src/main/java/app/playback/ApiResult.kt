package app.playback

data class ApiResult<out T>(val status: Int, val data: T?, val error: Error?, val message: String?) {

    /**
     * Prints under the name "Result" rather than the class name.
     */
    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }

    companion object ApiResultFactory {
        /**
         * Gives status 3, with data, error and message all null.
         */
        fun <T> emptyResult(): ApiResult<T> = ApiResult(
            status = 3,
            data = null,
            error = null,
            message = null
        )
    }


}
