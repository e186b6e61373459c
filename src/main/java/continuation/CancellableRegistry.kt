package continuation

import coroutine.CancelHandler
import coroutine.CancellableWaiter
import coroutine.SelectState

import kotlinx.coroutines.CancellableContinuation

import segment.Segment


import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.CoroutineContext

/**
 * Lock-free holder whose single volatile state is changed only by compareAndSet through
 * stateUpdater.
 */
class CancellableRegistry<T> : CancelHandler(), ContinuationHandle<T>, CancellableWaiter {
    @Volatile
    private var state: Any? = null

    /**
     * holder is ignored; success is decided only by the code tryResumeState returns.
     */
    override fun tryResume(o: Any?, holder: Any?): Boolean {
        return tryResumeState(o) == 1
    }

    override fun onCancellation(select: Segment<*>, internalResult: Int) {}

    /**
     * Moves the state to CANCELLED unless it is already COMPLETED, retrying until a swap succeeds.
     */
    override fun cancel(cause: Throwable?) {
        while (true) {
            val current = stateUpdater.get(this)
            if (current === SelectState.COMPLETED) {
                return
            }
            val cancelled = SelectState.CANCELLED
            while (true) {
                if (stateUpdater.compareAndSet(this, current, cancelled)) {
                    return
                }
                // the state changed meanwhile: read it again
                if (stateUpdater.get(this) !== current) {
                    break
                }
            }
        }
    }

    // Returns 1 when o was added to the registered list, 2 when cancelled, 3 when already finished
    fun tryResumeState(o: Any?): Int {
        while (true) {
            val current = stateUpdater.get(this)
            // A CancellableContinuation state is re-read in a loop until another thread replaces it.
            if (current is CancellableContinuation<*>) {
                continue
            }
            // Finished states are left unchanged.
            if (current == SelectState.COMPLETED || current is CancellableRegistry<*>.FinalState) {
                return 3
            }
            if (current == SelectState.CANCELLED) {
                return 2
            }
            if (current == SelectState.REG) {
                // The first registration replaces REG with a list built from o.
                val newList = listOf(o)
                do {
                    // Retries only while the state is still current; otherwise the outer loop
                    // classifies the new state.
                    if (stateUpdater.compareAndSet(this, current, newList)) {
                        return 1
                    }
                } while (stateUpdater.get(this) === current)
                continue
            }
            // Any state not handled above is rejected.
            if (current !is List<*>) {
                throw IllegalStateException("Unexpected state: $current")
            }
            val updatedList = current + o
            do {
                if (stateUpdater.compareAndSet(this, current, updatedList)) {
                    return 1
                }
            } while (stateUpdater.get(this) === current)
        }
    }

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    override val context: CoroutineContext?
        get() = null

    inner class FinalState

    companion object {
        /**
         * Bound to the field named "state"; renaming that field breaks this at runtime.
         */
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CancellableRegistry<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                CancellableRegistry::class.java, Any::class.java, "state"
            )
    }
}
