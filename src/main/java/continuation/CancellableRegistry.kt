package continuation

import af.f2_2
import af.g_2

import kotlinx.coroutines.CancellableContinuation

import com.google.android.gms.internal.cast.l2_2

import ff.v_2


import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.CoroutineContext

/**
 * Lock-free holder whose single volatile state is changed only by compareAndSet through
 * stateUpdater.
 */
class CancellableRegistry<T> : g_2(), ContinuationHandle<T>, f2_2 {
    @Volatile
    private var state: Any? = null

    /**
     * holder is ignored; success is decided only by the code tryResumeState returns.
     */
    override fun tryResume(o: Any?, holder: Any?): Boolean {
        return tryResumeState(o) == 1
    }

    override fun b(v: v_2<*>, index: Int) {}

    /**
     * Moves the state to l2_2.f unless it is already l2_2.e, retrying until a swap succeeds.
     */
    override fun c(cause: Throwable?) {
        while (true) {
            val current = stateUpdater.get(this)
            if (current === l2_2.e) {
                return
            }
            val cancelled = l2_2.f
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
            // An i_2 state is re-read in a loop until another thread replaces it.
            if (current is CancellableContinuation<*>) {
                continue
            }
            // Finished states are left unchanged.
            if (current == l2_2.e || current is CancellableRegistry<*>.FinalState) {
                return 3
            }
            if (current == l2_2.f) {
                return 2
            }
            if (current == l2_2.d) {
                // The first registration replaces l2_2.d with a list built from o.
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
        c(cause)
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
