/*
 * Dialog button handler that takes the link typed into an EditText and starts VideoPlayerActivity
 * with it under the "link" extra, then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.lorleno.tv.ui.activities.MainActivity;
import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class EditLinkDialogListener implements DialogInterface.OnClickListener {
    public final EditText editText;

    public final MainActivity activity;

    public EditLinkDialogListener(EditText editText, MainActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Read at click time, so this is whatever the user entered. An empty field is passed on as
        // an empty string.
        String link = editText.getText().toString();
        activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("link", link));
        dialogInterface.dismiss();
    }
}
