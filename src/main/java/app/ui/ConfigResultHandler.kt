/*
 * Turns a config result into app state. A ConfigResult's fields go to shared preferences, with
 * defaults when the config is null, and into two MainActivity flags. The same fields then decide
 * whether the update screen opens, Unity Ads start and a non-cancelable announcement dialog
 * appears. Last, the drawer gets a NavigationItemListener built from the same result. A
 * MessageResult only shows a toast.
 */
package app.ui

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.playback.BaseResult
import com.google.android.material.navigation.NavigationView
import com.kriratv.app.R
import com.lorleno.tv.data.models.Config
import com.lorleno.tv.ui.activities.MainActivity
import com.lorleno.tv.ui.activities.UpdateActivity
import com.unity3d.ads.UnityAds

/**
 * Applies a config result by storing ad and message settings, possibly opening the update screen,
 * starting Unity Ads and showing a dialog.
 */
class ConfigResultHandler(
    private val editor: SharedPreferences.Editor,
    private val activity: MainActivity
) : Function1<BaseResult<*>, Unit> {
    override fun invoke(result: BaseResult<*>) {
        if (result is BaseResult.ConfigResult) {
            Log.i("123321", "startapp ad_id ")
            // The payload may be null, so every read below uses safe calls with defaults: Unity
            // interval 2, startapp interval 10 and flags false.
            val data = result.data as Config?
            val unityInterval = data?.unity_interval ?: 2
            editor.putInt("server_unity", unityInterval)
            editor.putInt("server_startapp", data?.startapp_interval ?: 10)
            editor.putString("banner_ad", data?.banner_ad)
            editor.putString("banner_url", data?.banner_url)
            editor.putString("message", data?.message)
            editor.putString("message_link", data?.message_link)
            editor.putBoolean("show_start_ad", data?.is_show_start_ad ?: false)
            editor.putString("live_logo", data?.live_logo)
            // Writes asynchronously; startapp_ad_id is written later through a separate apply.
            editor.apply()
            // isFirstLoad follows the Unity ad flag, while isActive follows the start-ad flag, the
            // same value stored as show_start_ad.
            activity.isFirstLoad = data?.is_show_unity_ad ?: false
            activity.isActive = data?.is_show_start_ad ?: false
            // An app_version above 5 (e.g. 6) opens UpdateActivity with the link, web and size
            // extras and finishes this activity. Execution still continues below, so the ad,
            // dialog and drawer steps run on the finishing activity.
            if (data != null && data.app_version > 5) {
                activity.startActivity(
                    Intent(activity, UpdateActivity::class.java)
                        .putExtra("url", data.updateLink)
                        .putExtra("web", data.update_web)
                        .putExtra("size", data.updateSize)
                )
                activity.finish()
            }
            // Unity Ads start only when the config enables them; UnityInitListener then loads the
            // interstitial once initialization completes.
            if (data != null && data.is_show_unity_ad) {
                UnityAds.initialize(
                    activity.applicationContext,
                    data.unity_ad_id,
                    false,
                    UnityInitListener()
                )
            } else {
                Log.i("123321", "populateData: add off")
            }
            if (data != null && data.showDialog) {
                val dialogView = activity.layoutInflater.inflate(R.layout.dialog_layout, null, false)
                val button: Button? = dialogView.findViewById(R.id.button)
                // Each required child view is checked, and a missing one throws with its resource
                // name, so a layout change fails here.
                if (button == null) throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.button))
                val close: ImageView? = dialogView.findViewById(R.id.close)
                if (close == null) throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.close))
                // The inflated root itself is cast and used as the whole dialog content.
                val constraintLayout = dialogView as ConstraintLayout?
                val messageView: TextView? = dialogView.findViewById(R.id.message)
                if (messageView == null) throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.message))
                val scrollView: ScrollView? = dialogView.findViewById(R.id.scroll)
                if (scrollView == null) throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.scroll))
                val titleView: TextView? = dialogView.findViewById(R.id.title)
                if (titleView == null) throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.title))
                val builder = AlertDialog.Builder(activity)
                // Back presses and outside taps cannot close it, so only the listeners attached
                // below act on it.
                builder.setCancelable(false)
                builder.setView(constraintLayout)
                titleView.text = data.dialogTitle
                messageView.text = data.dialogMessage
                // The close icon starts hidden and is shown, with a dismiss listener, only when
                // cancel equals 1; e.g. cancel 0 leaves no close icon.
                close.visibility = View.GONE
                val dialog = builder.create()
                if (data.cancel == 1) {
                    close.visibility = View.VISIBLE
                    close.setOnClickListener(AlertDismissListener(dialog))
                }
                button.text = data.dialogButton
                button.setOnClickListener(AlertLinkClickListener(dialog, data, activity))
                // A transparent window background means only the inflated layout draws, without
                // the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
            // Runs whether or not the dialog was shown, and with a null config it stores a null ad
            // id.
            editor.putString("startapp_ad_id", data?.startapp_ad_id).apply()
            val navigationView: NavigationView = activity.viewBinding.drawerNavView
            // The drawer listener receives the whole ConfigResult.
            navigationView.setNavigationItemSelectedListener(NavigationItemListener(activity, result))
        } else if (result is BaseResult.MessageResult) {
           // Any other result type is ignored.
           Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
