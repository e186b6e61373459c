/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDismissListener implements View.OnClickListener {
    public final AlertDialog alert;

    public AlertDismissListener(AlertDialog alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        alert.dismiss();
    }
}
