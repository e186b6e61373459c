/*
 * Lets the user download an update package into the cache and install it. onCreate builds the
 * binding, sets targetFile to a.apk in the cache directory, hides the progress bar and gives the
 * download and web buttons listener objects that receive this activity. When an activity started
 * with request code 1234 returns RESULT_OK, installApk passes the file to the system package
 * installer.
 */
package com.lorleno.tv.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import app.ui.OpenWebLinkListener
import app.ui.UpdateDownloadListener
import com.kriratv.app.R
import databinding.ActivityUpdateBinding
import java.io.File
import com.google.android.exoplayer2.util.Log

class UpdateActivity : AppCompatActivity() {
    @JvmField var isDownloading: Boolean = false
    /**
     * Checks required views in order, with missingId holding the last id looked up so the
     * exception can name it. For example, a layout without progressbar fails with progressbar's
     * resource name. imageView, textView and textView3 must be present but are not kept in the
     * binding, and the root must be a ConstraintLayout.
     */
    val binding: ActivityUpdateBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_update, null, false)
        var missingId = R.id.download
        val download = view.findViewById<View>(R.id.download) as Button?
        if (download != null) {
            missingId = R.id.imageView
            if (view.findViewById<View>(R.id.imageView) as ImageView? != null) {
                missingId = R.id.info
                val info = view.findViewById<View>(R.id.info) as TextView?
                if (info != null) {
                    missingId = R.id.progressbar
                    val progressbar = view.findViewById<View>(R.id.progressbar) as ProgressBar?
                    if (progressbar != null) {
                        missingId = R.id.textView
                        if (view.findViewById<View>(R.id.textView) as TextView? != null) {
                            missingId = R.id.textView3
                            if (view.findViewById<View>(R.id.textView3) as TextView? != null) {
                                missingId = R.id.web
                                val web = view.findViewById<View>(R.id.web) as Button?
                                if (web != null) {
                                    return@lazy ActivityUpdateBinding(view as ConstraintLayout, download, info, progressbar, web)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var targetFile: File


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, or any result other than RESULT_OK, are ignored.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                installApk()
            }
        }
    }

    fun installApk() {
        if (targetFile.exists()) {
            // From API 24, a file URI passed to another app is rejected, so a FileProvider content
            // URI under this authority is used instead; the read-grant flag lets the installer
            // open it.
            val promptInstall = Intent(Intent.ACTION_VIEW)
                .setDataAndType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(this, "com.kriratv.app.provider", targetFile) else Uri.fromFile(targetFile),
                    "application/vnd.android.package-archive"
                )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. If no
                // installer is found, the error is caught and logged rather than crashing.
                applicationContext.startActivity(promptInstall)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Log.e("TAG", "Error in opening the file!")
            }
        } else {
            Toast.makeText(applicationContext, "installing", Toast.LENGTH_LONG).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.web.setOnClickListener(OpenWebLinkListener(this@UpdateActivity))
        targetFile = File(cacheDir, "a.apk")
        // GONE hides the bar and gives up its layout space from the start.
        binding.progressbar.visibility = View.GONE
        binding.download.setOnClickListener(UpdateDownloadListener(this@UpdateActivity))
    }
}
