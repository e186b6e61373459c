// Stands in for TedPermission's builder: reports at once when all is granted, else asks through TedPermissionActivity.
package com.gun0912.tedpermission.normal;

import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.permission.PermissionListener;
import app.permission.PermissionOptions;

public final class TedPermission {
    private TedPermission() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder extends PermissionOptions<Builder> {
        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            // No check here for a missing listener or permissions, which TedPermission rejects
            // with IllegalArgumentException.
            ArrayList<String> denied = TedPermissionActivity.denied(Arrays.asList(permissions));
            if (denied.isEmpty()) {
                listener.onPermissionsGranted();
                return;
            }
            TedPermissionActivity.listener = listener;
            context.startActivity(new Intent(context, TedPermissionActivity.class)
                    .putStringArrayListExtra("permissions", denied)
                    .putExtra("rationale_message", rationaleMessage)
                    .putExtra("cancelable", cancelable)
                    .putExtra("close_text", closeText)
                    .putExtra("confirm_text", confirmText)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
