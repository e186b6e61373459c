/*
 * Dialog button that launches the intent it was built with from the permission activity and
 * expects a result back.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class IntentStartClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final Intent intent;

    public IntentStartClickListener(TedPermissionActivity tedPermissionActivity, Intent intent) {
        this.activity = tedPermissionActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The result reaches the activity's onActivityResult under request code 30; which button
        // was pressed is ignored.
        this.activity.startActivityForResult(this.intent, 30);
    }
}
