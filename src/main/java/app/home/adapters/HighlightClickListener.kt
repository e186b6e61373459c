/*
 * Forwards a tap on a highlight entry to the adapter's callback, read at tap time, if one is set.
 */
package app.home.adapters

import android.view.View
import com.lorleno.tv.data.models.highLight.HighLightModel

class HighlightClickListener(private val adapter: HighlightAdapter, private val item: HighLightModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickCallback?.onItemClicked(item)
    }
}
