/*
 * Tells whether a permission is still missing, using the overlay check for the draw-over-apps
 * permission and the normal self-permission check for every other name.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public final class PermissionUtils {
    /**
     * Read once when the class loads; if the provider context is still null then, it stays null
     * for the life of the process.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static final Context appContext = TedPermissionProvider.context;

    /** Returns true when the given permission is not granted. */
    public static boolean isDenied(String str) {
        // Before API 23 the overlay permission counts as granted, so this returns false; a null
        // str throws NullPointerException.
        return !(str.equals("android.permission.SYSTEM_ALERT_WINDOW") ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(appContext) : true : ContextCompat.checkSelfPermission(appContext, str) == PackageManager.PERMISSION_GRANTED);
    }
}
