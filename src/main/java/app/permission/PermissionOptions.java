/*
 * Base holder for permission-request settings: fixed defaults (cancelable, request code -1, close
 * and confirm labels from string resources) plus the permissions, rationale message and listener,
 * which stay mutable and are set later.
 */
package app.permission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.kriratv.app.R;

public abstract class PermissionOptions<T extends PermissionOptions> {
    public final Context context;
    public String[] permissions;
    public CharSequence rationaleMessage;
    public PermissionListener listener;
    public final boolean cancelable;
    public final String closeText;
    public final String confirmText;
    public final int requestCode;

    public PermissionOptions() {
        this.context = TedPermissionProvider.context;
        this.cancelable = true;
        // Needs the provider's static context already set; if it is null, these getString calls
        // throw NullPointerException.
        this.closeText = this.context.getString(R.string.tedpermission_close);
        this.confirmText = this.context.getString(R.string.tedpermission_confirm);
        this.requestCode = -1;
    }
}
