/*
 * Lists live channels and, on a tap, decodes the item's link and saves it to preferences. It then
 * shows a Unity interstitial first or opens VideoPlayerActivity directly. loadBaseUrl copies
 * base_url from the "recent" preferences into the injected BaseUrlHolder and launches
 * fetchLiveList, and liveList is observed with a LiveObserver built on this fragment. A message
 * TextView is filled from the stored message and given a MessageLinkClickListener. A count and a
 * timestamp kept in preferences decide whether the ad is skipped. Back must be pressed twice
 * within two seconds to finish the activity.
 */
package com.lorleno.tv.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.FragmentLiveBinding
import app.home.adapters.LiveAdapter
import callbacks.LiveClickCallback
import app.playback.AdPlaybackListener
import app.playback.PlaybackLauncher
import app.ui.fragment.LiveFragmentBase
import app.ui.fragment.LiveObserver
import app.ui.fragment.LiveRefreshListener
import app.ui.fragment.MessageLinkClickListener
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.data.models.live.Data
import com.lorleno.tv.ui.activities.MainActivity
import com.lorleno.tv.ui.activities.VideoPlayerActivity
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import com.unity3d.ads.UnityAds
import java.nio.charset.Charset
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Primary fragment for Live TV content.
 * Handles:
 * - Initializing UI elements (Lists, Text, Swipe Refresh).
 * - Loading preferences (Base URL, Static Messages).
 * - Fetching live data via ViewModel.
 * - Handling user interactions like tapping the message and playing videos.
 */
class LiveFragment : LiveFragmentBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Adapter for the Live Channels list
    var adapter: LiveAdapter? = null
    
    /**
     * Read by loadBaseUrl from onCreateView, so injection must already have happened by then.
     */
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder


    // View Binding for the layout; fails with the ID of the first missing child view
    val viewBinding: FragmentLiveBinding by lazy {
        // Built once on first access, with no parent. missingId is set before each lookup, so the
        // exception names the first absent child. For example, if empty_warning, imageView4 and
        // live exist but live_recycler does not, the message names live_recycler.
        val view = layoutInflater.inflate(R.layout.fragment_live, null, false)
        var missingId = R.id.empty_warning
        val emptyWarning = view.findViewById<View>(R.id.empty_warning) as LinearLayout?
        if (emptyWarning != null) {
            missingId = R.id.imageView4
            // imageView4 and mainLayout are checked for presence only and are not kept in the
            // binding.
            if (view.findViewById<View>(R.id.imageView4) as ImageView? != null) {
                missingId = R.id.live
                val live = view.findViewById<View>(R.id.live) as TextView?
                if (live != null) {
                    missingId = R.id.live_recycler
                    val liveRecycler = view.findViewById<View>(R.id.live_recycler) as RecyclerView?
                    if (liveRecycler != null) {
                        missingId = R.id.mainLayout
                        if (view.findViewById<View>(R.id.mainLayout) as RelativeLayout? != null) {
                            missingId = R.id.progressBar
                            val progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                // The root must be a SwipeRefreshLayout and fills both the root
                                // and the refresh-layout slots of the binding.
                                val root = view as SwipeRefreshLayout
                                return@lazy FragmentLiveBinding(root, emptyWarning, live, liveRecycler, progressBar, root)
                            }
                        }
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
     * Inflates the view, sets up RecyclerView, SwipeRefresh, and Observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Null without an activity, in which case no click callback is set and the recycler gets a
        // null adapter.
        adapter = activity?.let { LiveAdapter(it) }
        // Setup Item Click Listener
        adapter?.clickCallback = object : LiveClickCallback<Data> {
            override fun onItemClicked(baseItem: Data) {
                // requireActivity throws if a tap arrives after the fragment has left its
                // activity.
                val playbackLauncher = PlaybackLauncher(requireActivity())
                var out = baseItem.url
                val id = baseItem.id
                // The link is Base64-encoded twice
                try {
                    // The URL is decoded twice, and only the first pass is trimmed. If either
                    // decode throws, out keeps the last good value: the raw url, or the text after
                    // one decode.
                    out = String(
                        Base64.decode(out, Base64.DEFAULT), Charset.forName("UTF-8")
                    ).trim()
                    out = String(
                        Base64.decode(out, Base64.DEFAULT), Charset.forName("UTF-8")
                    )
                } catch (e: Exception) {
                }
                // split always returns at least one element, so parts[0] exists. For "a;b" the
                // link is "a"; with no ';' it is the whole string, and the full text stays in out.
                val parts = out.split(";").toTypedArray()
                // The link, the id as text and the full decoded text are written before the ad
                // decision, so both paths store them.
                val recent = playbackLauncher.recentPrefs
                val editor = recent.edit()
                editor.putString("link", parts[0])
                editor.putString("id", id.toString())
                editor.putString("out", out)
                editor.apply()
                val link = parts[0]
                val activity = playbackLauncher.activity
                // The launcher's activity must be MainActivity, or the cast throws. The ad path
                // runs only while isFirstLoad is true; otherwise the player opens at once, with no
                // position extra.
                if ((activity as MainActivity).isFirstLoad) {
                    // count is the number of ads shown in the current window, and lastWatched is
                    // when the last ad was shown; one hour is 1000*60*60 = 3,600,000 ms. With the
                    // server_unity default of 2, taps within the hour go 1, 2, 3 and each shows an
                    // ad. A fourth tap sees 3 > 2 and skips the ad. The skip path writes neither
                    // value, so the hour is counted from the last ad shown.
                    val count = recent.getInt("count", 0)
                    val watched = recent.getLong("lastWatched", 0L)
                    // Skip the ad once the hourly limit is reached
                    if (count > recent.getInt("server_unity", 2)
                        && watched + 1000 * 60 * 60 >= System.currentTimeMillis()
                    ) {
                        // Only this direct path adds position 0.
                        activity.startActivity(
                            Intent(
                                activity, VideoPlayerActivity::class.java
                            ).putExtra("link", link).putExtra("isLive", true).putExtra("position", 0)
                                .putExtra("out", out)
                        )
                        return
                    }
                    // An ad is about to show. The count restarts at 1 if the last ad is more than
                    // an hour old and otherwise grows by one, and lastWatched becomes now.
                    val countEditor = recent.edit()
                    countEditor.putInt(
                        "count",
                        if (watched + 1000 * 60 * 60 < System.currentTimeMillis()) 1 else count + 1
                    )
                    countEditor.putLong(
                        "lastWatched", System.currentTimeMillis()
                    )
                    countEditor.apply()
                    // On this path the player is not started here. The listener receives the
                    // launcher, the link and the decoded text.
                    UnityAds.show(
                        activity, "Interstitial_Android", AdPlaybackListener(playbackLauncher, link, out)
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity, VideoPlayerActivity::class.java
                        ).putExtra("link", link).putExtra("isLive", true).putExtra("out", out)
                    )
                }

            }
        }

        // Message setup (dynamic text from prefs)
        val recent = activity?.getSharedPreferences("recent", Context.MODE_PRIVATE)
        // Only a non-empty stored message replaces the text; otherwise the layout's own text
        // stays.
        if (recent != null) {
            val msg = recent.getString("message", "")
            if (msg != null && msg.length > 0) {
                viewBinding.live.text = msg
            }
        }
        // recent is null when there is no activity and is passed to the listener as it is.
        viewBinding.live.setOnClickListener(MessageLinkClickListener(recent, this))
        // A TextView set to marquee scrolls only while it is selected.
        viewBinding.live.isSelected = true

        // Setup RecyclerView
        viewBinding.liveRecycler.layoutManager = LinearLayoutManager(requireActivity())
        viewBinding.liveRecycler.adapter = adapter

        // Setup Pull-to-Refresh
        viewBinding.swipeRefreshLayout.setOnRefreshListener(LiveRefreshListener(this))
        // The first fetch happens here; later refreshes go through LiveRefreshListener.
        loadBaseUrl()

        // Observe live data changes
        viewModel.liveList.observe(viewLifecycleOwner, LiveObserver(this))

        // Handle Back Press (Exit on double tap)
        val callback = BackPressCallback(Ref.BooleanRef(), this)
        // A new BooleanRef is created each time the view is created, so the exit flag starts
        // false. The callback is removed along with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return viewBinding.root
    }

    /**
     * Fetches Base URL from shared preferences and triggers live data fetch.
     */
    fun loadBaseUrl() {
        // A missing key gives the empty string, and a missing activity gives null. The holder is
        // set before fetchLiveList is launched.
        val baseUrl = activity?.getSharedPreferences("recent", Context.MODE_PRIVATE)
            ?.getString("base_url", "")
        baseUrlHolder.setBaseUrl(baseUrl)
        // Uses the view model's scope, so the fetch outlives a destroyed view but not the view
        // model.
        viewModel.viewModelScope.launch { viewModel.fetchLiveList() }
    }

    /**
     * Custom back press callback to prevent accidental exit.
     */
    private class BackPressCallback : OnBackPressedCallback {
        /**
         * Shared with the reset posted in handleOnBackPressed, so both read and write the same
         * flag.
         */
        private val exitArmed: Ref.BooleanRef
        private val fragment: LiveFragment

        constructor(exitArmed: Ref.BooleanRef, fragment: LiveFragment) : super(true) {
            this.exitArmed = exitArmed
            this.fragment = fragment
        }

        override fun handleOnBackPressed() {
            // A second press while the flag is set closes the activity.
            if (exitArmed.element) {
                fragment.requireActivity().finish()
                return
            }

            // The first press sets the flag and shows a toast, and the flag is cleared 2000 ms
            // later. Two presses 1.5 s apart exit; two presses 3 s apart only show the toast
            // again.
            exitArmed.element = true
            Toast.makeText(fragment.activity, " Click BACK again to exit", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({ exitArmed.element = false }, 2000)
        }
    }
}
