/*
 * Maps download callback events onto UpdateActivity's status text, action button label and
 * progress bar. The button text moves between Pause (waiting or progressing), Continue (paused or
 * failed), Download (after reset) and Install (after success). onReset clears the caller's shared
 * request reference, and onSuccess sets the activity's isDownloading flag.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import request.DownloadRequest
import failure.DownloadException
import com.lorleno.tv.ui.activities.UpdateActivity
import kotlin.jvm.internal.Ref
import format.FormatUtils
import callback.DownloadCallback

class DownloadStatusUpdater(
    private val statusView: TextView,
    private val activity: UpdateActivity,
    private val actionButton: Button,
    private val resultRef: Ref.ObjectRef<DownloadRequest?>
) : DownloadCallback {
    override fun onPreparing() {
        statusView.text = "Prepare downloading"
        val progressbar = activity.binding.progressbar
        progressbar.visibility = View.VISIBLE
    }

    override fun onWaiting() {
        statusView.text = "Waiting"
        actionButton.text = "Pause"
    }

    override fun onPaused() {
        actionButton.text = "Continue"
        statusView.text = "Paused"
    }

    override fun onProgress(progress: Long, total: Long) {
        val progressbar = activity.binding.progressbar
        // A determinate bar draws the max and progress set below as a fraction.
        progressbar.isIndeterminate = false
        // Max and progress come from the same callback, so the bar fills progress/total; e.g. 5 MB
        // of 20 MB fills a quarter.
        activity.binding.progressbar.max = total.toInt()
        activity.binding.progressbar.progress = progress.toInt()
        statusView.text =
            StringBuilder().append(FormatUtils.format(progress))
                .append("/")
                .append(FormatUtils.format(total))
                .toString()
        actionButton.text = "Pause"
    }

    override fun onReset() {
        actionButton.text = "Download"
        statusView.text = ""
        // resultRef is a shared Ref, so nulling it here is seen by every holder of the same Ref.
        resultRef.element = null
    }

    override fun onSuccess() {
        val progressbar = activity.binding.progressbar
        // The bar shown in onPreparing is hidden only here; failure and pause leave it visible.
        progressbar.visibility = View.GONE
        actionButton.text = "Install"
        statusView.text = "Download success"
        activity.isDownloading = true
    }

    override fun onFailure(exception: DownloadException) {
        actionButton.text = "Continue"
        statusView.text = "Download fail:" + exception.message
    }
}
