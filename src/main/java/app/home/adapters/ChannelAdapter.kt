/*
 * Feeds a RecyclerView with channel rows from items and puts one banner slot at adapter position 3
 * once at least three channels exist. getItemCount and getItemViewType set that layout.
 * onCreateViewHolder builds the matching view, and onBindViewHolder fills it. Either the stored
 * banner image and link go into the view, or the channel's thumbnail, title and a
 * ChannelClickListener built from this adapter and the item.
 */
package app.home.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.CategoryClickCallback
import com.bumptech.glide.Glide
import com.lorleno.tv.data.models.DataX
import com.kriratv.app.R
import databinding.BannerBinding
import databinding.ChannelItemBinding

class ChannelAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Always false, so the stored banner image alone decides whether anything loads.
     */
    val bannerHidden = false
    lateinit var bannerBinding: BannerBinding
    lateinit var channelBinding: ChannelItemBinding
    var clickCallback: CategoryClickCallback<DataX>? = null
    val items: ArrayList<DataX> = arrayListOf()

    class ChannelViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent)

    override fun getItemCount(): Int {
        // The banner slot at position 3 only exists once there are at least three items
        return items.size + if (items.size >= 3) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the banner and type 2 a channel row.
        return if (position == 3) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChannelViewHolder

        Log.i("123321", "onBindViewHolder: position is $position")

        if (position == 3) {
            // Banner image and link are read on each bind, so a newly stored value shows the next
            // time position 3 is bound.
            val sharedPreferences = holder.itemView.context.getSharedPreferences("recent", Context.MODE_PRIVATE)
            val image = sharedPreferences.getString("banner_ad", "")
            val url = sharedPreferences.getString("banner_url", "")

            if (image?.isNotEmpty() == true && !bannerHidden) {
                Glide.with(context).load(image)
                    .into(bannerBinding.bannerImage)
            }

            // The listener is attached whether or not an image loaded.
            bannerBinding.bannerImage.setOnClickListener(BannerClickListener(url, holder))

        } else {
            if (items.isNotEmpty()) {
                // Keeps this holder bound to one position, so its thumbnail and listener are not
                // reused for another channel.
                holder.setIsRecyclable(false)
                // What follows is written into this holder's own row views.
                channelBinding = ChannelItemBinding.bind(holder.itemView)

                // Items after the banner slot are shifted by one position
                val item = items[if (position > 2) position - 1 else position]

                // Example: position 4 reads items[3], while positions 0 to 2 read the same index.
                Glide.with(context)
                    .load("${item.thumbnail}").into(channelBinding.logo)
                channelBinding.title.text = item.title

                channelBinding.container.setOnClickListener(ChannelClickListener(this, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            bannerBinding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            return ChannelViewHolder(bannerBinding.root)
        }
        // Both logo and title must exist in channel_layout. Otherwise a NullPointerException names
        // the first missing ID.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.channel_layout, parent, false)
        var missingId = R.id.logo
        val logo = view.findViewById<View>(R.id.logo) as ImageView?
        if (logo != null) {
            val layout = view as ConstraintLayout
            val title = view.findViewById<View>(R.id.title) as TextView?
            if (title != null) {
                // The ConstraintLayout root fills two constructor slots next to the logo and title
                // views.
                channelBinding = ChannelItemBinding(layout, logo, layout, title)
                return ChannelViewHolder(channelBinding.root)
            }
            missingId = R.id.title
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
