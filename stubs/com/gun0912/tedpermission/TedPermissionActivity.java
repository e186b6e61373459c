// Stands in for TedPermission's TedPermissionActivity: asks the platform for the permissions, with the rationale and deny dialogs.
package com.gun0912.tedpermission;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import app.permission.AppSettingsClickListener;
import app.permission.PermissionDenyClickListener;
import app.permission.PermissionListener;
import app.permission.PermissionRequestClickListener;
import app.permission.PermissionRetryClickListener;
import app.permission.PermissionUtils;

public class TedPermissionActivity extends AppCompatActivity {
    /** Receives the outcome of the request this activity serves. */
    public static PermissionListener listener;

    /** The package whose settings the buttons open. */
    public String targetPackage;

    private ArrayList<String> permissions;
    private boolean cancelable;
    private String closeText;
    private String confirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        targetPackage = getPackageName();
        Intent intent = getIntent();
        permissions = intent.getStringArrayListExtra("permissions");
        cancelable = intent.getBooleanExtra("cancelable", true);
        closeText = intent.getStringExtra("close_text");
        confirmText = intent.getStringExtra("confirm_text");
        CharSequence rationaleMessage = intent.getCharSequenceExtra("rationale_message");
        if (rationaleMessage == null) {
            askPermissions(permissions);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(rationaleMessage)
                .setCancelable(cancelable)
                .setOnCancelListener(dialog -> checkPermissionResult(false))
                .setNegativeButton(closeText, new PermissionDenyClickListener(this))
                .setPositiveButton(confirmText, new PermissionRequestClickListener(this, permissions))
                .show();
    }

    /** The given permissions that are not granted yet. */
    public static ArrayList<String> denied(Iterable<String> permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.isDenied(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Asks the platform for the given permissions. */
    public void askPermissions(List<String> list) {
        ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 10);
    }

    /**
     * Reports granted when nothing is denied any more. Otherwise, with showDialog, it shows the
     * deny dialog (retry, settings, close); without, it reports the denied permissions.
     */
    public void checkPermissionResult(boolean showDialog) {
        ArrayList<String> denied = denied(permissions);
        if (denied.isEmpty()) {
            listener.onPermissionsGranted();
            finish();
        } else if (showDialog) {
            // Always shows this fixed dialog, with Retry and Settings, when something stays
            // denied; TedPermission shows its deny dialog only when a deny message was set, and
            // otherwise reports the denial at once.
            new AlertDialog.Builder(this)
                    .setMessage("Permission denied. It can be turned on in Settings.")
                    .setCancelable(cancelable)
                    .setOnCancelListener(dialog -> checkPermissionResult(false))
                    .setNegativeButton(closeText, new PermissionDenyClickListener(this))
                    .setNeutralButton("Retry", new PermissionRetryClickListener(this, denied))
                    .setPositiveButton("Settings", new AppSettingsClickListener(this))
                    .show();
        } else {
            listener.onPermissionsDenied(denied);
            finish();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        checkPermissionResult(true);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkPermissionResult(false);
    }
}
