/*
 * Forwards a tap on a channel row to the adapter's current callback; a null callback drops the
 * tap.
 */
package app.home.adapters

import android.view.View
import com.lorleno.tv.data.models.DataX

class ChannelClickListener(private val adapter: ChannelAdapter, private val item: DataX) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickCallback?.onItemClicked(item)
    }
}
