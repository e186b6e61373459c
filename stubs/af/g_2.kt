// Stand-in for kotlinx.coroutines' internal cancel handler that CancellableRegistry extends.
package af

abstract class g_2 {
    abstract fun c(cause: Throwable?)

    abstract fun invoke(cause: Throwable?)
}
