/*
 * Dialog button that opens the system app-details settings screen and waits for its result in the
 * permission activity.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public AppSettingsClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The package name comes from PermissionUtils.appContext, which must be non-null when the
        // button is pressed; the result returns under request code 2000.
        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + PermissionUtils.appContext.getPackageName()));
        activity.startActivityForResult(data, 2000);
    }
}
