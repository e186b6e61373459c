/*
 * Dialog button that opens the system screen for granting draw-over-other-apps to the activity's
 * target package, with the result returned under request code 31.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public final void onClick(DialogInterface dialogInterface, int which) {
        Uri fromParts = Uri.fromParts("package", activity.targetPackage, null);
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", fromParts);
        activity.startActivityForResult(intent, 31);
    }
}
