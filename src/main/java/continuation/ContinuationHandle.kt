/*
 * Resumable handle whose tryResume reports success; its context may be null.
 */
package continuation

import kotlin.coroutines.CoroutineContext

interface ContinuationHandle<T: Any?> {
    fun tryResume(o: Any?, owner: Any?): Boolean
    val context: CoroutineContext?
}
