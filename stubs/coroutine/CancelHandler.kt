// Stand-in for kotlinx.coroutines' internal cancel handler that CancellableRegistry extends.
package coroutine

abstract class CancelHandler {
    abstract fun cancel(cause: Throwable?)

    abstract fun invoke(cause: Throwable?)
}
