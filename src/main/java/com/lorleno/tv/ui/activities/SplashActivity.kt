/*
 * Shows the launch screen, subscribes to a messaging topic and starts a remote config fetch whose
 * outcomes go to listener objects that receive this activity. If the launch intent carries a
 * non-empty link, it opens that link in a browsable app and closes itself.
 * checkPackagesAndNavigate is the step that opens MainActivity and removes the splash from the
 * back stack.
 */
package com.lorleno.tv.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.FetchFailedCallback
import app.ui.FetchSuccessListener
import app.ui.RemoteConfigFetchListener
import app.ui.RemoteConfigSettingsInit
import app.ui.SplashActivityBase as SplashBase
import app.ui.SplashNoopTask
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.FetchFailureListener

@AndroidEntryPoint
class SplashActivity : SplashBase() {
    @JvmField val viewModel = viewModels<MainViewModel>()
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // With zero duration and fillAfter set, the text goes from 0.2 to full opacity at once and
        // stays there.
        val fadeIn: Animation = AlphaAnimation(0.2f, 1.0f)
        fadeIn.duration = 0
        fadeIn.startOffset = 0
        fadeIn.fillAfter = true
        findViewById<TextView>(R.id.textView).startAnimation(fadeIn)
        findViewById<TextView>(R.id.app_version).text = "Version: v1.3"
        val splash = findViewById<ImageView>(R.id.imageView)
        // A zero duration applies the scale and offset at once; the animator starts on its own on
        // the next frame and runs SplashNoopTask when it ends.
        splash.animate().scaleX(2f).scaleY(2f)
            .translationY(splash.height.toFloat())
            .translationX(splash.width.toFloat())
            .setDuration(0)
            .withEndAction(SplashNoopTask())
        val firebaseMessaging = FirebaseMessaging.getInstance()

        // Subscribe to a topic for specific messages
        firebaseMessaging.subscribeToTopic("lorleno-hindi-releases")

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Settings are applied first, and the XML defaults supply values until a fetch activates
        // new ones.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsInit))

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The complete listener is registered with this activity, so it is removed if the activity
        // stops before the fetch ends.
        remoteConfig.fetchAndActivate()
            .addOnFailureListener(FetchFailureListener(this))
            .addOnSuccessListener(FetchSuccessListener(this))
            .addOnCompleteListener(this, RemoteConfigFetchListener(remoteConfig, this))
            .addOnCanceledListener(FetchFailedCallback(this))

        // Open a link passed in with the launch intent
        if (intent.extras != null && intent.getStringExtra("link") != null) {
            // The extra must exist and must not be empty before it is parsed as a URI.
            if (intent.getStringExtra("link").toString().isNotEmpty()) {
                val linkIntent = Intent(Intent.ACTION_VIEW)
                linkIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                linkIntent.data = Uri.parse(intent.getStringExtra("link"))
                startActivity(linkIntent)
                // Finishing here closes the splash once the link has been handed off.
                finish()
            }
        }
        findViewById<TextView>(R.id.app_version).text = "Modded by \uD83D\uDC7DSampleModder"

    }

    fun checkPackagesAndNavigate() {
        val pkgManager = packageManager
        val packages = listOf(*resources.getStringArray(R.array.packages))

        // The lookup results are not used; MainActivity is always opened afterwards
        packages.forEach {
            try {
                // A missing package throws NameNotFoundException, which is swallowed so the loop
                // goes on to the next name.
                pkgManager.getApplicationInfo(it, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }

        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
        this@SplashActivity.startActivity(mainIntent)
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back closes the splash without calling super.
        finish()
    }

    /** Hands each value of the observed LiveData to the handler. */
    class ObserverWrapper<T>(private val handler: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = handler(value)
    }
}
