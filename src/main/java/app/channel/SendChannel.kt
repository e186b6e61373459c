/*
 * Write side of a channel: a suspending send, and close taking a cause.
 */
package app.channel

interface SendChannel<in E> {
    suspend fun send(element: E)
    fun close(cause: Throwable): Boolean
}
