/*
 * Shows the channels of one category in a three-column grid and starts playback when a channel is
 * tapped. The category id comes from ChannelFragmentArgs and is used to fetch channels once on
 * view creation and again on each swipe refresh. ChannelObserver receives viewModel.channelList
 * updates. A tapped channel's url and the category id go to PlaybackLauncher.
 */
package com.lorleno.tv.ui.fragments

import app.home.adapters.ChannelAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorleno.tv.data.models.Data
import com.lorleno.tv.data.models.DataX
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import databinding.FragmentChannelBinding
import kotlinx.coroutines.launch
import callbacks.CategoryClickCallback
import app.playback.PlaybackLauncher
import screens.ChannelFragmentArgs
import app.ui.fragment.ChannelFragmentBase
import screens.ChannelObserver

/**
 * Shows the channels of the category passed in the navigation arguments.
 */
class ChannelFragment : ChannelFragmentBase() {

    /**
     * The root must be a SwipeRefreshLayout. It is passed in two argument slots, which later serve
     * as binding.root and binding.refreshLayout. imageView4 is only checked for presence and not
     * kept.
     */
    val binding: FragmentChannelBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_channel, null, false)
        val channelRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.channel_recycler)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.channel_recycler))
        val emptyWarning: LinearLayout = root.findViewById<LinearLayout>(R.id.empty_warning)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.empty_warning))
        root.findViewById<ImageView>(R.id.imageView4)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imageView4))
        val progressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar))
        val refresh: SwipeRefreshLayout = root as SwipeRefreshLayout
        FragmentChannelBinding(
            emptyWarning,
            progressBar,
            channelRecycler,
            refresh,
            refresh
        )
    }

    /**
     * Null when no activity is attached at onCreateView.
     */
    var channelAdapter: ChannelAdapter? = null

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Reads the "id" argument that CategoryFragment puts in the navigation bundle.
     */
    private val args by navArgs<ChannelFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        channelAdapter = activity?.let { ChannelAdapter(it) }
        channelAdapter?.clickCallback = object : CategoryClickCallback<DataX> {
            // Clicks on Data items do nothing here.
            override fun onItemClicked(item: Data) {}

            override fun onItemClicked(item: DataX) {
                // requireActivity throws IllegalStateException if the fragment is detached at
                // click time.
                val launcher = PlaybackLauncher(requireActivity())
                launcher.launchPlayer(item.url, args.id)
            }
        }
        // Items of view type 1 take all three spans, so they fill a row. Any other type takes one
        // span, so three fit per row.
        val spanCount = 3
        val layoutManager = GridLayoutManager(activity, spanCount)
        layoutManager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (channelAdapter!!.getItemViewType(position)) {
                    1 -> spanCount
                    else -> 1
                }
            }
        })
        binding.channelRecycler.layoutManager = layoutManager
        binding.channelRecycler.adapter = channelAdapter

        binding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is cleared immediately, and a new fetch for the same id starts.
            binding.refreshLayout.isRefreshing = false
            lifecycleScope.launch { viewModel.fetchChannels(args.id) }
        }

        // lifecycleScope is bound to the fragment, not its view, so this fetch is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.fetchChannels(args.id)
        }

        // The observer is registered only when an activity is attached.
        this.activity?.let {
            // The fragment's view is the owner, so this observer goes when the view is destroyed.
            viewModel.channelList.observe(viewLifecycleOwner, ChannelObserver(this))
        }

        return binding.root
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onStart() {
        super.onStart()
    }
}
