package app.permission;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog button that passes the exact list given at construction to the activity's
 * askPermissions. The list is stored by reference, not copied.
 */
public final class PermissionRetryClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final List permissions;

    public PermissionRetryClickListener(TedPermissionActivity tedPermissionActivity, ArrayList list) {
        this.activity = tedPermissionActivity;
        this.permissions = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.askPermissions(this.permissions);
    }
}
