/*
 * Feeds a RecyclerView with match highlight rows and puts a banner at position 1 whenever items is
 * non-empty. Each row shows both teams, the match type, the tournament and a badge or scheduled
 * time. It parses the item's time text as GMT+06:00 and compares it with the current clock. Row
 * views are reached through highlightBinding. Both onCreateViewHolder and onBindViewHolder
 * reassign it before any requireBinding call reads it.
 */
package app.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import callbacks.HighlightClickCallback
import com.bumptech.glide.Glide
import com.lorleno.tv.data.models.highLight.HighLightModel
import com.kriratv.app.R
import databinding.BannerBinding
import databinding.LiveItemBinding
import java.text.SimpleDateFormat
import java.util.Date

class HighlightAdapter(activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = activity
    @JvmField val items: ArrayList<HighLightModel> = arrayListOf()
    var clickCallback: HighlightClickCallback<HighLightModel>? = null
    /**
     * Always false, so the banner depends only on the stored image being non-empty.
     */
    val bannerHidden = false
    lateinit var bannerBinding: BannerBinding
    lateinit var highlightBinding: LiveItemBinding

    class HighlightViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent)

    override fun getItemCount(): Int {
        /**
         * Example: one item gives two slots, with the item at 0 and the banner at 1.
         */
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 1) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HighlightViewHolder

        if (position == 1) {
            // bannerBinding holds the banner view inflated most recently by onCreateViewHolder.
            val sharedPreferences = holder.itemView.context.getSharedPreferences("recent", Context.MODE_PRIVATE)
            val image = sharedPreferences.getString("banner_ad", "")
            val url = sharedPreferences.getString("banner_url", "")

            if (image?.isNotEmpty() == true && !bannerHidden) {
                Glide.with(context).load(image)
                    .into(bannerBinding.bannerImage)
            }

            bannerBinding.bannerImage.setOnClickListener(BannerClickListener(url, holder))

        } else {
            if (items.isNotEmpty()) {
                // The holder stays tied to this position, so its views keep this match's data.
                holder.setIsRecyclable(false)
                // What follows is written into this holder's own row views.
                highlightBinding = LiveItemBinding.bind(holder.itemView)
                // Example: position 0 reads items[0], and position 2 reads items[1].
                val item = items[if (position == 0) position else position - 1]

                requireBinding().typeText.text = item.type

                requireBinding().teamAName.text = item.team_a_name
                requireBinding().teamBName.text = item.team_b_name

                Glide.with(context)
                    .load("${item.team_a_logo}")
                    .into(requireBinding().teamALogo)
                Glide.with(context)
                    .load("${item.team_b_logo}")
                    .into(requireBinding().teamBLogo)

                // liveText receives an image, the stored live_logo, with the string resource used
                // when none is stored.
                Glide.with(context)
                    .load(context.getSharedPreferences("recent", Context.MODE_PRIVATE).getString("live_logo", context.getString(R.string.live_logo)))
                    .into(requireBinding().liveText)

                // Match times are given in GMT+06:00
                val sdf = SimpleDateFormat("dd.MM.yyyy, HH:mm z")
                // Time text that does not fit the pattern makes parse throw ParseException. Strict
                // parsing also rejects out-of-range fields such as month 13.
                sdf.isLenient = false
                val matchTime = sdf.parse("${item.time} GMT+06:00")

                // The fallback 0L covers only a null result from parse.
                val milliSecondsDate = matchTime?.time ?: 0L

                // A past time shows the live badge only when highlight is 0. A time exactly equal
                // to now hides both the badge and the time box.
                requireBinding().liveText.visibility = if (milliSecondsDate < System.currentTimeMillis() && item.highlight == 0) View.VISIBLE else View.GONE
                requireBinding().timeBox.visibility = if (milliSecondsDate > System.currentTimeMillis()) View.VISIBLE else View.GONE

                // Both formats use the device's zone. On a device set to UTC, a stored 20:00 shows
                // as 02:00 PM.
                requireBinding().timeText.text = SimpleDateFormat("hh:mm a").format(Date(milliSecondsDate))
                requireBinding().dateText.text = SimpleDateFormat("dd MMM").format(Date(milliSecondsDate))

                requireBinding().tournamentName.text = item.tournament_name

                requireBinding().container.setOnClickListener(HighlightClickListener(this, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 1) {
        bannerBinding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent)
        HighlightViewHolder(bannerBinding.root)
    } else {
        highlightBinding = LiveItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // highlightBinding was assigned on the line above, so requireBinding returns the row that
        // was just inflated.
        HighlightViewHolder(requireBinding().root)
    }

    /**
     * Returns the binding of the row bound or created last; it throws if no row view was created
     * yet.
     */
    fun requireBinding() = highlightBinding
}
