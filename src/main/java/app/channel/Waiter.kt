/*
 * Wraps a CancellableWaiter handler, and toString shows it inside a WaiterEB label.
 */
package app.channel

import coroutine.CancellableWaiter

internal class Waiter(val handler: CancellableWaiter) {
    override fun toString(): String = "WaiterEB($handler)"
}
