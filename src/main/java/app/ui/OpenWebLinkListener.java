/*
 * Click handler on the update screen. It opens the link from the activity's "web" intent extra
 * with a VIEW intent, then closes the update activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorleno.tv.ui.activities.UpdateActivity;

public final class OpenWebLinkListener implements android.view.View.OnClickListener {
    public final UpdateActivity activity;

    public OpenWebLinkListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String uri = activity.getIntent().getStringExtra("web");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uri));
        activity.startActivity(intent);
        // Finishing right after starting the viewer takes the update screen off the back stack.
        activity.finish();
    }
}
