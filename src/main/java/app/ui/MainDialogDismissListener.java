/*
 * Button listener that only dismisses its dialog, used for a Cancel button.
 */
package app.ui;

import android.content.DialogInterface;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
