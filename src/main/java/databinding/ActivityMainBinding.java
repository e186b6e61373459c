/*
 * Holds the main screen's drawer, its navigation view, the bottom navigation bar and the toolbar
 * as final references that the caller passes in; nothing is looked up here. root and drawerLayout
 * are both DrawerLayout but passed separately, so whether they are one view depends on the caller.
 */
package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_main.xml.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final NavigationView drawerNavView;
    public final BottomNavigationView navView;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(DrawerLayout root, DrawerLayout drawerLayout, NavigationView drawerNavView,
            BottomNavigationView navView, MaterialToolbar toolbar) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.drawerNavView = drawerNavView;
        this.navView = navView;
        this.toolbar = toolbar;
    }
}
