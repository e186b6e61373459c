/*
 * Sealed result holding either a config, a message, or nothing.
 */
package app.playback

import com.lorleno.tv.data.models.Config

sealed class BaseResult<T>(val data: T? = null, val message: String? = null) {
    /**
     * This is an unchecked cast, so a non-Config T fails only where data is read.
     */
    class ConfigResult<T>(config: Config) : BaseResult<T>(config as T)
    class MessageResult<T>(msg: String) : BaseResult<T>(message = msg)
    class EmptyResult<T> : BaseResult<T>()
}
