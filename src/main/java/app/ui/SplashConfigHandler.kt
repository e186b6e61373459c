/*
 * Handles the config result sent to a SplashActivity. A config whose app_version is above 5 opens
 * UpdateActivity with updateLink, update_web and updateSize as extras and then closes the splash.
 * Any other config moves on to the package check. A message result is shown as a short toast, and
 * other results are ignored.
 */
package app.ui

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.lorleno.tv.ui.activities.SplashActivity
import com.lorleno.tv.ui.activities.UpdateActivity

class SplashConfigHandler(private val activity: SplashActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val result = it as app.playback.BaseResult<*>
        if (result is app.playback.BaseResult.ConfigResult) {
            // A null config leads to no navigation, so the splash stays on screen.
            val cfg = result.data as com.lorleno.tv.data.models.Config?
            if (cfg != null) {
                Log.i("123321", "populateData171: ${cfg.cancel}")
                // The comparison is strict: app_version 5 takes the normal path, and 6 goes to the
                // update screen.
                if (cfg.app_version > 5) {
                    activity.startActivity(
                        Intent(activity, UpdateActivity::class.java)
                            .putExtra("url", cfg.updateLink)
                            .putExtra("web", cfg.update_web)
                            .putExtra("size", cfg.updateSize)
                    )
                    // Finishing removes the splash from the back stack, so pressing back on the
                    // update screen does not return here.
                    activity.finish()
                } else {
                    activity.checkPackagesAndNavigate()
                }
            }
        } else if (result is app.playback.BaseResult.MessageResult) {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
