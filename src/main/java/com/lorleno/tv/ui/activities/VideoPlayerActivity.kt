/*
 * Runs a full-screen player. onCreate wires the player view, controls and listeners, builds chips
 * for each ";"-separated source, observes the channel or live list and opens the link. open either
 * loads a page in a WebView to catch its HLS request or resolves the address and plays it. playUrl
 * replaces the companion's ExoPlayer for each new source. Because that player lives in the
 * companion, it outlives a single activity instance, and onDestroy releases and clears it together
 * with the WebView.
 */
package com.lorleno.tv.ui.activities

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.home.adapters.ChannelAdapter
import app.home.adapters.LiveAdapter
import app.playback.PlayerUtils
import app.ui.CastButtonListener
import app.ui.ChannelDataHandler
import app.ui.ChipSelectListener
import app.ui.ControlsVisibilityListener
import app.ui.DisplayCutoutHelper
import app.ui.LiveDataHandler
import app.ui.NoOpClickListener
import app.ui.OrientationToggleListener
import app.ui.PlayerControlsVisibilityListener
import app.ui.PlayerTimeBarListener
import app.ui.QualityOptionsListener
import app.ui.VideoChipClickListener
import app.ui.VideoPlayerActivityBase
import app.ui.VideoPlayerEventListener
import app.ui.VideoPlayerInsetsListener
import app.ui.VideoPlayerRefreshListener
import app.ui.ViewSwapClickListener
import app.ui.WebViewDestroyTask
import app.ui.WebViewReloadTask
import app.ui.WebViewStopTask
import app.ui.resolveAndPlay
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityVideoPlayerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Plays the "link" extra; the ";"-separated sources of "out" become chips, and the list of the
 * "id" category (or the live list) is shown under the player.
 */
@AndroidEntryPoint
class VideoPlayerActivity : VideoPlayerActivityBase() {
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder
    /**
     * The view model is retained across recreation, so a recreated activity observes lists that
     * were already fetched.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Inflated on first access; onCreate touches it first through setContentView.
     */
    val viewBinding: ActivityVideoPlayerBinding by lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }

    @JvmField
    var playerView: StyledPlayerView? = null
    @JvmField
    var trackSelector: DefaultTrackSelector? = null
    /**
     * The default Settings keep waitForDisplayChange false, so playback starts as soon as a player
     * is prepared.
     */
    var settings: Settings? = Settings()
    var displayManager: DisplayManager? = null
    var displayListener: DisplayManager.DisplayListener? = null
    /**
     * Copied from the settings in onCreate. While it is true, playUrl prepares a new player but
     * leaves it paused.
     */
    var awaitingDisplayChange = false
    var firstReady = true
    var firstPlay = true
    var playerReady = false
    var isScrubbing = false
    var scrubFinished = false
    var wasPlayingBeforeScrub = false
    var scrubStartPosition = 0L
    var chipContainer: ChipGroup? = null
    var channelAdapter: ChannelAdapter? = null
    var liveAdapter: LiveAdapter? = null

    /**
     * Each type goes into the broadcast extra to pick play or pause, and each code is the
     * PendingIntent request code, so the two actions get distinct pending intents.
     */
    @JvmField
    val playActionType = 1
    @JvmField
    val playActionCode = 1
    @JvmField
    val pauseActionType = 2
    @JvmField
    val pauseActionCode = 2

    /**
     * Holds the last address handed to playUrl or playWebUrl, which reload reopens; it stays null
     * until one of them runs.
     */
    private var currentUrl: String? = null
    // The page being searched for its stream, if any.
    var webView: WebView? = null

    // Handles the picture-in-picture play/pause action.
    private val controlReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as 0, which matches neither action, so that broadcast is
            // ignored.
            when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
                // Acts on whichever player the companion currently holds, and does nothing once
                // onDestroy has cleared it.
                playActionType -> player?.play()
                pauseActionType -> player?.pause()
            }
        }
    }

    /**
     * Whether playback waits for the first ready state (and a display change) before starting, and
     * the tracks chosen once the stream is ready (-1 for none).
     */
    class Settings {
        var waitForDisplayChange = false
        var primaryTrack = -1
        var secondaryTrack = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Short-edge cutout mode exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.applyShortEdgesCutout(window.attributes)
        }
        playerView = viewBinding.videoView
        chipContainer = viewBinding.chipContainer
        awaitingDisplayChange = settings!!.waitForDisplayChange
        viewBinding.videoView.setOnApplyWindowInsetsListener(VideoPlayerInsetsListener(this))
        viewBinding.videoView.setControllerVisibilityListener(PlayerControlsVisibilityListener(this))
        // The time bar is looked up inside the player view's controller layout, and the assertion
        // throws if that layout has no exo_progress.
        viewBinding.videoView.findViewById<DefaultTimeBar>(R.id.exo_progress)!!.addListener(PlayerTimeBarListener(this))
        viewBinding.swipeRefreshLayout.setOnRefreshListener(VideoPlayerRefreshListener(this))
        viewBinding.qualityButton.setOnClickListener(QualityOptionsListener(this))
        viewBinding.rotateButton.setOnClickListener(OrientationToggleListener(this))
        viewBinding.castButton.setOnClickListener(CastButtonListener(CastContext.getSharedInstance(this)))
        viewBinding.lockButton.setOnClickListener(ControlsVisibilityListener(viewBinding.controls, viewBinding.lockedControls))
        // Setting any click listener makes lockedControls clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        viewBinding.lockedControls.setOnClickListener(NoOpClickListener())
        viewBinding.unlockButton.setOnClickListener(ViewSwapClickListener(viewBinding.controls, viewBinding.lockedControls))
        // Applied once here, because onConfigurationChanged covers only later changes.
        applyOrientation(resources.configuration.orientation)
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, which matches the
        // package set on the picture-in-picture intents.
        ContextCompat.registerReceiver(this, controlReceiver, IntentFilter(ACTION_MEDIA_CONTROL), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Example: "a;;b;" gives [a, b]. A missing extra splits into one empty string, which the
        // filter drops, so no chips are made.
        val urls = (intent.getStringExtra("out") ?: "").split(";").filter { it.isNotEmpty() }.toTypedArray()
        for (i in urls.indices) {
            // Each source gets one chip in chipGroup and one in chipContainer, and
            // applyOrientation shows chipContainer only in landscape. Both chips carry the same
            // index and source array.
            viewBinding.chipGroup.addView(newChip(i, ChipSelectListener(viewBinding.chipGroup, i, this, urls)))
            viewBinding.chipContainer.addView(newChip(i, VideoChipClickListener(this, i, urls)))
        }

        // A category id takes precedence over isLive, and with neither extra no list is shown
        // below the player.
        val id = intent.getStringExtra("id")
        if (id != null) {
            channelAdapter = ChannelAdapter(this)
            viewBinding.recycler.adapter = channelAdapter
            viewModel.channelList.observe(this, ChannelDataHandler(this, id))
            // The fetch runs in the lifecycle scope and is cancelled on destroy. Its results reach
            // the handler through the observed LiveData.
            lifecycleScope.launch { viewModel.fetchChannels(id) }
        } else if (intent.getBooleanExtra("isLive", false)) {
            liveAdapter = LiveAdapter(this)
            viewBinding.recycler.adapter = liveAdapter
            viewModel.liveList.observe(this, LiveDataHandler(this))
            lifecycleScope.launch { viewModel.fetchLiveList() }
        }

        // Without a link, the empty string goes to open, which takes the resolve path because it
        // has no web marker.
        open(intent.getStringExtra("link") ?: "")
    }

    /**
     * Generated ids let a ChipGroup track which chip is checked. Labels count from 1, so index 0
     * shows "Server 1" and starts checked.
     */
    private fun newChip(index: Int, listener: View.OnClickListener) = Chip(this).apply {
        id = View.generateViewId()
        text = "Server ${index + 1}"
        isCheckable = true
        isChecked = index == 0
        setOnClickListener(listener)
    }

    // In landscape the player takes the screen and the chips move onto it.
    private fun applyOrientation(orientation: Int) {
        val landscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        viewBinding.panel.visibility = if (landscape) View.GONE else View.VISIBLE
        viewBinding.chipContainer.visibility = if (landscape) View.VISIBLE else View.GONE
    }

    /**
     * Called only when the activity handles the change itself instead of being recreated, so the
     * layout switches while the player keeps running.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig.orientation)
    }

    // Web pages are searched for their stream; other addresses are resolved and played.
    private fun open(url: String) {
        // Example: "page.php" goes to the WebView, while "page.php|Referer=x" and a plain .m3u8
        // address go to resolveAndPlay, because any "|" forces the direct path.
        if (!url.contains("|") && (url.contains("type=web") || url.contains(".php"))) {
            playWebUrl(url)
        } else {
            // Launched in the lifecycle scope, so resolving stops if the activity is destroyed.
            lifecycleScope.launch { resolveAndPlay(url) }
        }
    }

    fun reload() {
        // Sends the last address through open again, so the same web-or-direct choice is made;
        // nothing happens before an address was set.
        currentUrl?.let { open(it) }
    }

    /**
     * Plays the address with a new player; a "|" and what follows it (headers) are left out.
     */
    fun playUrl(url: String) {
        currentUrl = url
        closeWebView()
        // The previous player is released before the companion's single reference is replaced, so
        // no old player keeps running.
        player?.release()
        // A fresh selector for each player means track overrides from the previous source do not
        // carry over.
        val selector = DefaultTrackSelector(this)
        trackSelector = selector
        val exoPlayer = ExoPlayer.Builder(this).setTrackSelector(selector).build()
        player = exoPlayer
        exoPlayer.addListener(VideoPlayerEventListener(this))
        playerView?.player = exoPlayer
        // Example: "s.m3u8|Referer=x" plays "s.m3u8".
        exoPlayer.setMediaItem(MediaItem.fromUri(url.substringBefore('|')))
        // When waiting for a display change, the player is only prepared here and stays paused.
        exoPlayer.playWhenReady = !awaitingDisplayChange
        exoPlayer.prepare()
    }

    /**
     * Loads the page in a WebView and plays its first HLS (.m3u8) request.
     */
    fun playWebUrl(url: String) {
        currentUrl = url
        closeWebView()
        val webView = WebView(this)
        this.webView = webView
        // Scripts and DOM storage are on so that pages whose player needs them still issue their
        // stream request.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // found is set by whichever callback first sees a .m3u8 address, so at most one
            // handover task is posted for each page.
            var found = false

            fun isStream(address: String) = !found && address.contains(".m3u8")

            // This runs on a WebView background thread, hence the post to the main looper;
            // returning null lets the request load normally.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val address = request.url.toString()
                if (isStream(address)) {
                    found = true
                    Handler(Looper.getMainLooper()).post(WebViewReloadTask(view, this@VideoPlayerActivity, address, request))
                }
                return null
            }

            // onLoadResource can report the same address as the other callbacks, and found keeps
            // it from posting a second task.
            override fun onLoadResource(view: WebView, address: String) {
                if (isStream(address)) {
                    found = true
                    Handler(Looper.getMainLooper()).post(WebViewStopTask(view, this@VideoPlayerActivity, address))
                }
            }

            // Returning true cancels navigation to the stream address, so the WebView does not
            // load the playlist as a page.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val address = request.url.toString()
                if (isStream(address)) {
                    found = true
                    Handler(Looper.getMainLooper()).post(WebViewDestroyTask(view, this@VideoPlayerActivity, address))
                    return true
                }
                return false
            }
        }
        // The WebView is never added to a layout; it loads the page only so its requests can be
        // watched.
        webView.loadUrl(url)
    }

    // A page still loading must not hand over a stream once another source was chosen.
    private fun closeWebView() {
        webView?.destroy()
        webView = null
    }

    fun showLoading(show: Boolean) {
        // SHOW_BUFFERING_ALWAYS shows the spinner even while playback is paused, and NEVER hides
        // it even while buffering.
        playerView?.setShowBuffering(if (show) StyledPlayerView.SHOW_BUFFERING_ALWAYS else StyledPlayerView.SHOW_BUFFERING_NEVER)
    }

    /**
     * Selects the track at the given index of the first video group, or of the first audio group
     * when audio is true.
     */
    fun selectTrack(index: Int, audio: Boolean) {
        // Nothing happens without a player, without a group of that type in the current tracks, or
        // for an index past the group's end. For example, index 2 in a group of 2 tracks is
        // ignored.
        val exoPlayer = player ?: return
        val type = if (audio) C.TRACK_TYPE_AUDIO else C.TRACK_TYPE_VIDEO
        val group = exoPlayer.currentTracks.groups.firstOrNull { it.type == type } ?: return
        if (index >= group.length) return
        // The override replaces any earlier override for the same track type and keeps every other
        // selection parameter.
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index)).build()
    }

    // Seeks while the time bar is dragged and shows how far from the starting point.
    fun updateScrubPosition(position: Long) {
        // The offset goes through the player view's error-message slot. For example, starting at
        // 60000 ms and dragging to 45000 ms passes -15000 to formatSignedTime.
        playerView?.setCustomErrorMessage(PlayerUtils.formatSignedTime(position - scrubStartPosition))
        // Seeking on every move shows frames while the bar is dragged.
        player?.seekTo(position)
    }

    /**
     * Sets the picture-in-picture window's one action (play or pause) on API 26+.
     */
    fun updatePlayPauseAction(icon: Int, title: Int, type: Int, code: Int) {
        // RemoteAction and picture-in-picture params need API 26, so older devices get no action.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // setPackage makes the broadcast explicit to this app, so the receiver registered as not
        // exported in onCreate can get it.
        val intent = Intent(ACTION_MEDIA_CONTROL).setPackage(packageName).putExtra(EXTRA_CONTROL_TYPE, type)
        // FLAG_IMMUTABLE is required for pending intents from API 31, and the distinct request
        // code keeps the play and pause intents from replacing each other.
        val pendingIntent = PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_IMMUTABLE)
        val action = RemoteAction(Icon.createWithResource(this, icon), getString(title), getString(title), pendingIntent)
        setPictureInPictureParams(PictureInPictureParams.Builder().setActions(listOf(action)).build())
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Enters picture-in-picture only on API 26 and above, on devices with the feature and
        // while playing. Leaving while paused just leaves the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && player?.isPlaying == true) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    override fun onStop() {
        super.onStop()
        // In picture-in-picture the activity is stopped but still visible, so playback continues.
        // isInPictureInPictureMode exists from API 24, so older versions always pause.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            player?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate.
        unregisterReceiver(controlReceiver)
        displayManager?.unregisterDisplayListener(displayListener)
        closeWebView()
        player?.release()
        // Cleared so the companion does not keep a released player; the next playUrl's release
        // call then finds nothing.
        player = null
    }

    companion object {
        /**
         * Both constants are private, so only updatePlayPauseAction builds broadcasts that the
         * receiver understands.
         */
        private const val ACTION_MEDIA_CONTROL = "com.kriratv.app.MEDIA_CONTROL"
        private const val EXTRA_CONTROL_TYPE = "control_type"

        /**
         * Held in the companion, so it outlives the activity instance until onDestroy clears it.
         */
        @JvmField
        var player: ExoPlayer? = null
        @JvmField
        var controllerVisible = false
        @JvmField
        var controllerFullyVisible = false
        @JvmField
        var firstControllerChange = true
        @JvmField
        var firstPlayStarted = false
        @JvmField
        var wasPlaying = false

        /**
         * Takes the activity explicitly because the companion has no instance of its own.
         */
        @JvmStatic
        fun showError(activity: VideoPlayerActivity, msg: String) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
