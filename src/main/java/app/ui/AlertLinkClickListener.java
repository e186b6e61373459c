/*
 * On click, dismisses the dialog and then opens the URL from config.getDialog() with a view intent
 * started from the main activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorleno.tv.data.models.Config;
import com.lorleno.tv.ui.activities.MainActivity;

public final class AlertLinkClickListener implements View.OnClickListener {
    public final AlertDialog alert;

    public final Config config;

    public final MainActivity activity;

    public AlertLinkClickListener(AlertDialog alert, Config config, MainActivity mainActivity) {
        this.alert = alert;
        this.config = config;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        alert.dismiss();
        // The config value is parsed at click time, not when the listener is built. If no app can
        // handle the URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getDialog())));
    }
}
