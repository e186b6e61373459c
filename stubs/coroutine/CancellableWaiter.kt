// Stand-in for kotlinx.coroutines' internal Waiter interface that SelectHandler implements.
package coroutine

import segment.Segment

interface CancellableWaiter {
    fun onCancellation(select: Segment<*>, internalResult: Int)
}
