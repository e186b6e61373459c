/*
 * Refills a list in place, so every holder of that instance, such as an adapter, sees the new
 * items.
 */
package app.utils

object ListUtils {
    /**
     * Replaces the target's contents with the given items, keeping the same list instance.
     */
    @JvmStatic
    fun <T> update(target: ArrayList<T>, items: List<T>) {
        target.clear()
        target.addAll(items)
    }
}
