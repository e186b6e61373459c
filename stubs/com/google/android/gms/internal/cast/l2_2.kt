// Stand-in for kotlinx.coroutines' private select state symbols that CancellableRegistry compares against.
package com.google.android.gms.internal.cast

object l2_2 {
    @JvmField
    val d = Any()

    @JvmField
    val e = Any()

    @JvmField
    val f = Any()
}
