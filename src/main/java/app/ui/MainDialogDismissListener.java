package app.ui;

import android.content.DialogInterface;

import com.lorleno.tv.ui.activities.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue = MainActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
