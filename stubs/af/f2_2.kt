// Stand-in for kotlinx.coroutines' internal waiter interface that CancellableRegistry implements.
package af

import ff.v_2

interface f2_2 {
    fun b(v: v_2<*>, index: Int)
}
