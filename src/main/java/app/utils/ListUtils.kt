package app.utils

/**
 * Replaces the target's contents with the given items, keeping the same list instance.
 */
fun <T> replaceItems(target: ArrayList<T>, items: List<T>) {
    target.clear()
    target.addAll(items)
}

object ListUtils {
    @JvmStatic
    fun <T> update(target: ArrayList<T>, items: List<T>) = replaceItems(target, items)
}
