package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.lorleno.tv.ui.activities.MainActivity;
import com.lorleno.tv.ui.activities.VideoPlayerActivity;

public final class EditLinkDialogListener implements DialogInterface.OnClickListener {
    public final EditText editText;

    public final MainActivity activity;

    public EditLinkDialogListener(EditText editText, MainActivity mainActivity) {
        this.editText = editText;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.editText;
        MainActivity mainActivity = this.activity;
        String link = editText.getText().toString();
        mainActivity.startActivity(new Intent(mainActivity, VideoPlayerActivity.class).putExtra("link", link));
        dialogInterface.dismiss();
    }
}
