package app.permission;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog button that asks the system for the stored permissions.
 */
public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final List permissions;

    public PermissionRequestClickListener(TedPermissionActivity tedPermissionActivity, ArrayList arrayList) {
        this.activity = tedPermissionActivity;
        this.permissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TedPermissionActivity tedPermissionActivity = this.activity;
        List list = this.permissions;
        // The list is held raw. Every element must be a String, or toArray throws
        // ArrayStoreException. The outcome arrives with request code 10.
        ActivityCompat.requestPermissions(tedPermissionActivity, (String[]) list.toArray(new String[list.size()]), 10);
    }
}
