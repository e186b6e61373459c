/*
 * Shows highlight videos in a pull-to-refresh list and starts playback of a tapped item.
 * onCreateView builds the lazy binding, sets the adapter's click callback to use PlaybackLauncher,
 * and then calls loadBaseUrl. loadBaseUrl copies base_url from the "recent" preferences into the
 * injected BaseUrlHolder and launches fetchHighlightList on the view model. The highlightList
 * LiveData is observed with a HighlightObserver built on this fragment. The first load and every
 * pull-to-refresh both go through loadBaseUrl, so the holder is refreshed before each fetch. Back
 * navigates to the live screen, and onStart makes the host activity's navigation view visible.
 */
package com.lorleno.tv.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.FragmentHighlightBinding
import app.home.adapters.HighlightAdapter
import callbacks.HighlightClickCallback
import app.playback.PlaybackLauncher
import app.ui.fragment.HighlightFragmentBase
import app.ui.fragment.HighlightObserver
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.data.models.highLight.HighLightModel
import com.lorleno.tv.ui.activities.MainActivity
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment that displays a list of highlight videos.
 * Handles fetching data, displaying it in a RecyclerView, and handling item clicks for playback.
 */
class HighlightFragment : HighlightFragmentBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read by loadBaseUrl, which onCreateView calls, so onCreateView must not run before
     * injection, or this lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder

    // RecyclerView Adapter instance
    @JvmField var adapter: HighlightAdapter? = null

    // View Binding for the layout; fails with the ID of the first missing child view
    val viewBinding: FragmentHighlightBinding by lazy {
        // The layout is inflated with no parent on first access and then kept for this fragment
        // instance. Each check first records the ID it is about to look up, so the exception names
        // the first absent child: if empty_warning is found but highlight_recycler is not, the
        // message names highlight_recycler.
        val view = layoutInflater.inflate(R.layout.fragment_highlight, null, false)
        var missingId = R.id.empty_warning
        val emptyWarning = view.findViewById<View>(R.id.empty_warning) as LinearLayout?
        if (emptyWarning != null) {
            missingId = R.id.highlight_recycler
            val highlightRecycler = view.findViewById<View>(R.id.highlight_recycler) as RecyclerView?
            if (highlightRecycler != null) {
                // imageView4 is only checked for presence and is not stored in the binding.
                missingId = R.id.imageView4
                if (view.findViewById<View>(R.id.imageView4) as ImageView? != null) {
                    missingId = R.id.progressBar
                    val progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        // The root must be a SwipeRefreshLayout. It is passed twice, once as the
                        // binding root and once as the refresh layout.
                        val root = view as SwipeRefreshLayout
                        return@lazy FragmentHighlightBinding(emptyWarning, progressBar, highlightRecycler, root, root)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // ViewModel scoped to this fragment
    private val viewModel: MainViewModel by viewModels()

    /**
     * Called to have the fragment instantiate its user interface view.
     * Initializes the adapter, click listeners, and observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Null when there is no activity. The ?. calls below then skip the callback, and the
        // recycler gets a null adapter.
        adapter = activity?.let { HighlightAdapter(it) }
        // Set up item click 
        adapter?.clickCallback = object : HighlightClickCallback<HighLightModel> {
            override fun onItemClicked(baseItem: HighLightModel) {
                // A tap that arrives after the fragment has left its activity is dropped instead
                // of throwing.
                val activity = this@HighlightFragment.activity ?: return
                val playbackLauncher = PlaybackLauncher(activity)
                // The item's url goes to the player as stored, together with tournament_name.
                playbackLauncher.launchPlayer(baseItem.url, baseItem.tournament_name)
            }
        }

        // Configure RecyclerView
        viewBinding.highlightRecycler.layoutManager = LinearLayoutManager(activity)
        viewBinding.highlightRecycler.adapter = adapter

        // Pull-to-refresh action
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is dismissed at once, not when the new list arrives.
            viewBinding.swipeRefreshLayout.isRefreshing = false
            loadBaseUrl()
        }

        loadBaseUrl()

        // Observe highlight list data
        viewModel.highlightList.observe(viewLifecycleOwner, HighlightObserver(this))

        // Custom back press handling to navigate to LiveFragment instead of closing app
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.liveFragment)
            }
        }
        // Tied to the view lifecycle, so it is removed with the view. While it is active, back
        // never falls through to the default behaviour on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        val context = activity
        if (context != null) {
            context.getSharedPreferences("recent", Context.MODE_PRIVATE)
            // The host must be MainActivity; any other host makes this cast throw
            // ClassCastException.
            val navView = (context as MainActivity).viewBinding.navView
            navView.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the Base URL from preferences and triggers the highlight fetch.
     */
    fun loadBaseUrl() {
        val baseUrl = activity
            ?.getSharedPreferences("recent", Context.MODE_PRIVATE)?.getString("base_url", "")
        // A missing base_url key yields the empty string, and a missing activity passes null. The
        // holder is updated before the fetch is launched.
        baseUrlHolder.setBaseUrl(baseUrl)
        // Runs in the view model's scope rather than the view's, so destroying only the view does
        // not cancel a fetch in progress.
        viewModel.viewModelScope.launch { viewModel.fetchHighlightList() }
    }
}
