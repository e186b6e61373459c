/*
 * Feeds a RecyclerView with category rows from items and puts one banner slot at adapter position
 * 2 once the list holds at least two entries. getItemCount and getItemViewType set that layout.
 * onCreateViewHolder inflates a banner for type 1 and a checked category row otherwise.
 * onBindViewHolder maps each position back to an index in items. The banner image and link come
 * from the "recent" shared preferences.
 */
package app.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import callbacks.CategoryClickCallback
import com.bumptech.glide.Glide
import com.lorleno.tv.data.models.Data
import com.kriratv.app.R
import databinding.BannerBinding
import databinding.CategoryItemBinding

class CategoryAdapter(activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = activity
    /**
     * Callers fill this list directly, and nothing here calls a notify method after it changes.
     */
    @JvmField val items: ArrayList<Data> = arrayListOf()
    var clickCallback: CategoryClickCallback<Data>? = null

    lateinit var categoryBinding: CategoryItemBinding
    lateinit var bannerBinding: BannerBinding
    /**
     * Always false, so only a non-empty stored image decides whether the banner loads.
     */
    val bannerHidden = false

    class CategoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent)

    override fun getItemCount(): Int {
        // The banner slot at position 2 only exists once there are at least two items
        return if (items.size < 2) items.size else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the banner and type 2 a category row, and onCreateViewHolder branches on these
        // same values.
        return if (position == 2) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder

        if (position == 2) {

            // bannerBinding holds the banner view that onCreateViewHolder inflated most recently.
            val sharedPreferences = holder.itemView.context.getSharedPreferences("recent", Context.MODE_PRIVATE)
            val image = sharedPreferences.getString("banner_ad", "")
            val url = sharedPreferences.getString("banner_url", "")

            if (image?.isNotEmpty() == true && !bannerHidden) {
                Glide.with(context).load(image)
                    .into(bannerBinding.bannerImage)
            }

            // The listener is set even when no image was loaded, and url is passed exactly as it
            // was read.
            bannerBinding.bannerImage.setOnClickListener(BannerClickListener(url, holder))

        } else {
            if (items.isNotEmpty()) {
                // RecyclerView will not hand this holder to another position while it keeps this
                // item's image and click listener.
                holder.setIsRecyclable(false)
                // What follows is written into this holder's own row views.
                categoryBinding = CategoryItemBinding.bind(holder.itemView)

                // Items after the banner slot are shifted by one position
                val data = items[if (position > 1) position - 1 else position]
                // Example: with three items, positions 0 and 1 read items[0] and items[1], and
                // position 3 reads items[2].
                val title = data.title
                categoryBinding.title.text = title

                val logo = data.logo
                if (logo != null) Glide.with(context).load(logo).into(categoryBinding.logo)

                categoryBinding.container.setOnClickListener(CategoryClickListener(this, data))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            bannerBinding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            return CategoryViewHolder(bannerBinding.root)
        }
        // The row binding is built by hand. If the logo or title view is missing, a
        // NullPointerException names the first missing ID, checking logo before title.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_layout, parent, false)
        var missingId = R.id.logo
        val logo = view.findViewById<View>(R.id.logo) as ImageView?
        if (logo != null) {
            val layout = view as ConstraintLayout
            val title = view.findViewById<View>(R.id.title) as TextView?
            if (title != null) {
                // The ConstraintLayout root fills two constructor slots next to the logo and title
                // views.
                categoryBinding = CategoryItemBinding(layout, logo, layout, title)
                return CategoryViewHolder(categoryBinding.root)
            }
            missingId = R.id.title
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
