/*
 * Forwards a tap on a category row to the adapter's click callback and does nothing while none is
 * set.
 */
package app.home.adapters

import android.view.View
import com.lorleno.tv.data.models.Data

class CategoryClickListener(private val adapter: CategoryAdapter, private val item: Data) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickCallback?.onItemClicked(item)
    }
}
