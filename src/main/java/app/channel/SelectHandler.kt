/*
 * A CancellableWaiter for elements of E whose cancellation hook receives a segment and an integer
 * result.
 */
package app.channel

import coroutine.CancellableWaiter
import segment.Segment

internal class SelectHandler<in E> : CancellableWaiter {
    override fun onCancellation(select: Segment<*>, internalResult: Int) {
        throw NullPointerException()
    }
}
