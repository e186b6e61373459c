package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

/**
 * Dialog button that ignores which dialog or button fired and always calls
 * checkPermissionResult(false) on the activity.
 */
public final class PermissionDenyClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public PermissionDenyClickListener(TedPermissionActivity tedPermissionActivity) {
        this.activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.checkPermissionResult(false);
    }
}
