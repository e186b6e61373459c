/*
 * Hosts the main screen, which holds a drawer with a toolbar, a side navigation view, a bottom bar
 * and a navigation host. onCreate inflates the binding, connects the toolbar to the drawer and
 * links the bottom bar to the navigation controller in both directions. It then observes the view
 * model's config data, starts the main data load and, on Android 13 and later, asks for the
 * notification permission.
 */
package com.lorleno.tv.ui.activities

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.permission.PermissionListener
import app.ui.ConfigResultHandler
import app.ui.MainActivityBase
import app.ui.loadMainData
import com.gun0912.tedpermission.normal.TedPermission
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.lorleno.tv.data.models.BaseUrlHolder
import com.lorleno.tv.ui.viewmodels.MainViewModel
import com.kriratv.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import javax.inject.Inject
import np.dcc.protect.EntryPoint

@AndroidEntryPoint
class MainActivity : MainActivityBase() {
    /**
     * Inflates the layout once, on first access, and looks up each required view in turn.
     * missingId always holds the id looked up last, so a failed lookup is named in the exception.
     * For example, if nav_view is absent, every earlier check passes, missingId stays at nav_view,
     * and the error shows its resource name. The root is cast to DrawerLayout and passed as both
     * the binding root and its drawer, so a root of another type fails with a cast error.
     */
    val viewBinding: ActivityMainBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var missingId = R.id.ad_container
        if (view.findViewById<View>(R.id.ad_container) as FrameLayout? != null) {
            missingId = R.id.container
            if (view.findViewById<View>(R.id.container) as ConstraintLayout? != null) {
                val drawerLayout = view as DrawerLayout
                missingId = R.id.drawer_navView
                val drawerNavView = view.findViewById<View>(R.id.drawer_navView) as NavigationView?
                if (drawerNavView != null) {
                    missingId = R.id.imageView3
                    if (view.findViewById<View>(R.id.imageView3) as ImageView? != null) {
                        missingId = R.id.nav_host_fragment_activity_main
                        if (view.findViewById<View>(R.id.nav_host_fragment_activity_main) as FragmentContainerView? != null) {
                            missingId = R.id.nav_view
                            val navView = view.findViewById<View>(R.id.nav_view) as BottomNavigationView?
                            if (navView != null) {
                                missingId = R.id.toolbar
                                val toolbar = view.findViewById<View>(R.id.toolbar) as MaterialToolbar?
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
    /**
     * Created on first access and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: MainViewModel by viewModels()

    var isFirstLoad = true
    var isActive = true
    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder

    /**
     * Only a denial has an effect: it shows a short toast listing the refused permissions.
     */
    private class PermissionDeniedCallback(private val activity: MainActivity) : PermissionListener {
        override fun onPermissionsGranted() {}

        override fun onPermissionsDenied(deniedPermissions: List<String>) {
            Toast.makeText(activity, "Permission Denied\n$deniedPermissions", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Ties the toolbar's navigation button to the drawer; the two strings are the accessibility
     * texts for opening and closing it.
     */
    private class DrawerToggle(
        activity: MainActivity, toolbar: MaterialToolbar, drawerLayout: DrawerLayout
    ) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)

    // Implemented in native code
    external fun I(): ActivityMainBinding

    external fun J(text: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding here triggers the lazy inflation, so a missing view throws before
        // the toolbar or drawer is used.
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        // As a drawer listener, the toggle's icon follows drawer slides, and syncState matches the
        // icon to the drawer's current state.
        val toggle = DrawerToggle(this, viewBinding.toolbar, viewBinding.drawerLayout)
        viewBinding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // The bottom bar's item ids are the ids of the navigation graph's destinations.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
        viewBinding.navView.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // The bar follows the screen shown; the channel screen has no item and keeps Categories.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewBinding.navView.menu.findItem(destination.id)?.isChecked = true
        }
        // The handler gets an editor for the private "recent" preferences and this activity, and
        // runs for each new value while the activity is at least started.
        viewModel.configData.observe(this, ConfigResultHandler(getSharedPreferences("recent", MODE_PRIVATE).edit(), this)::invoke)
        // Launched in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { loadMainData() }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.create()
                .setPermissionListener(PermissionDeniedCallback(this))
                .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .check()
        }
    }

    companion object {
        // Registers the native implementations of this class
        init {
            EntryPoint.stub(20)
        }

        @JvmStatic
        external fun H(activity: MainActivity, firstText: String, secondText: String)
    }
}
