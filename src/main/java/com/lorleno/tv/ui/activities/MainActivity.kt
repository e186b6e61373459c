package com.lorleno.tv.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import app.permission.PermissionListener
import app.ui.MainActivityBase
import com.google.android.gms.internal.cast.u2_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import f.c_2
import javax.inject.Inject
import np.dcc.protect.EntryPoint

@AndroidEntryPoint
class MainActivity : MainActivityBase() {
    private val binding: ActivityMainBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var missingId = R.id.ad_container
        if (u2_2.e(view, R.id.ad_container) as FrameLayout? != null) {
            missingId = R.id.container
            if (u2_2.e(view, R.id.container) as ConstraintLayout? != null) {
                val drawerLayout = view as DrawerLayout
                missingId = R.id.drawer_navView
                val drawerNavView = u2_2.e(view, R.id.drawer_navView) as NavigationView?
                if (drawerNavView != null) {
                    missingId = R.id.imageView3
                    if (u2_2.e(view, R.id.imageView3) as ImageView? != null) {
                        missingId = R.id.nav_host_fragment_activity_main
                        if (u2_2.e(view, R.id.nav_host_fragment_activity_main) as FragmentContainerView? != null) {
                            missingId = R.id.nav_view
                            val navView = u2_2.e(view, R.id.nav_view) as BottomNavigationView?
                            if (navView != null) {
                                missingId = R.id.toolbar
                                val toolbar = u2_2.e(view, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    return@lazy ActivityMainBinding(drawerLayout, drawerLayout, drawerNavView, navView, toolbar)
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
    private val viewModel: MainViewModel by viewModels()

    private var isFirstLoad = true
    private var isActive = true
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder

    private class PermissionDeniedCallback(private val activity: MainActivity) : PermissionListener {
        override fun onPermissionsGranted() {}

        override fun onPermissionsDenied(deniedPermissions: List<String>) {
            Toast.makeText(activity, "Permission Denied\n$deniedPermissions", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private class DrawerToggle(
        activity: MainActivity, toolbar: MaterialToolbar, drawerLayout: DrawerLayout
    ) : c_2(activity, drawerLayout, toolbar)

    // Implemented in native code
    external fun I(): ActivityMainBinding

    external fun J(text: String)

    external override fun onCreate(savedInstanceState: Bundle?)

    companion object {
        // Registers the native implementations of this class
        init {
            EntryPoint.stub(20)
        }

        @JvmStatic
        external fun H(activity: MainActivity, firstText: String, secondText: String)
    }
}
