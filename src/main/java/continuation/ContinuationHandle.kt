package continuation

import je.f_2

/**
 * Implemented by CancellableRegistry, whose context is always null.
 */
interface ContinuationHandle<T: Any?> {
    fun tryResume(o: Any?, owner: Any?): Boolean
    val context: f_2?
}
