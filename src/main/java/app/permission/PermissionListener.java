/*
 * Lets a permission request report back either a grant of everything or the names still refused.
 */
package app.permission;

import java.util.List;

/**
 * Receives the outcome of a permission request: all granted, or the list still denied.
 */
public interface PermissionListener {
    void onPermissionsGranted();

    void onPermissionsDenied(List<String> deniedPermissions);
}
