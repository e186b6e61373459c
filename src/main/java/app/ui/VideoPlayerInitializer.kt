package app.ui

import com.lorleno.tv.ui.activities.VideoPlayerActivity

// Resolves the stream address through the view model, then plays it.
suspend fun VideoPlayerActivity.resolveAndPlay(url: String) {
    // playUrl runs only after resolveUrl returns; if resolveUrl throws, playback is skipped.
    val resolvedUrl = viewModel.resolveUrl(url)
    playUrl(resolvedUrl)
}
