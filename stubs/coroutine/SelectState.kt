// Stand-in for kotlinx.coroutines' private select state symbols that CancellableRegistry compares against.
package coroutine

object SelectState {
    @JvmField
    val REG = Any()

    @JvmField
    val COMPLETED = Any()

    @JvmField
    val CANCELLED = Any()
}
