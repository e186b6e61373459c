/*
 * Sends a view intent for the stored address, using the context of the tapped item's view.
 */
package app.home.adapters

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Opens the stored banner_url when a list's banner is tapped.
 */
class BannerClickListener(private val url: String?, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder's item view supplies the context, so the listener needs no activity
        // reference.
        holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
