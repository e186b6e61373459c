/*
 * Handles a navigation drawer pick. Link items open a URL taken from the Config held in the
 * BaseResult, share opens a chooser with the config's share text, and nav_link asks for a URL to
 * play. After any pick, including unknown ids, the drawer is closed.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.kriratv.app.R;
import com.lorleno.tv.data.models.Config;
import com.lorleno.tv.ui.activities.MainActivity;

import app.playback.BaseResult;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public final BaseResult result;

    public NavigationItemListener(MainActivity activity, BaseResult baseResult) {
        this.activity = activity;
        this.result = baseResult;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Cast on every selection, so data that is not a Config throws ClassCastException, even
        // for items that never use it.
        Config config = (Config) this.result.getData();
        int id = item.getItemId();
        // The link items open the config's links; share sends its share text.
        if (id == R.id.nav_telegram) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getTelegram())));
        } else if (id == R.id.nav_privacy) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getPrivecy_policy())));
        } else if (id == R.id.nav_more_apps) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getMore_apps())));
        } else if (id == R.id.nav_live_score) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getLive_score())));
        } else if (id == R.id.nav_share) {
            Intent send = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", config.getShare_text());
            // The chooser is titled with the menu item's title, so the prompt matches the drawer
            // label.
            activity.startActivity(Intent.createChooser(send, item.getTitle()));
        } else if (id == R.id.nav_link) {
            // The EditText is created here and handed both to the dialog and to
            // EditLinkDialogListener, which reads it when Play is pressed.
            EditText editText = new EditText(activity);
            new AlertDialog.Builder(activity)
                    .setTitle(item.getTitle())
                    .setView(editText)
                    .setPositiveButton("Play", new EditLinkDialogListener(editText, activity))
                    .setNegativeButton("Cancel", new MainDialogDismissListener())
                    .show();
        }
        activity.getViewBinding().drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the NavigationView.
        return true;
    }
}
