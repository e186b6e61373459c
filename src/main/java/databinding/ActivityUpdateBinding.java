/*
 * Bundles the update screen's two buttons, info text and progress bar under a ConstraintLayout
 * root into final fields filled only by the constructor. Nothing is inflated or looked up here, so
 * each field is exactly what the caller passed, null included.
 */
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_update.xml.
 */
public final class ActivityUpdateBinding {
    public final ConstraintLayout root;
    public final Button download;
    public final TextView info;
    public final ProgressBar progressbar;
    public final Button web;

    public ActivityUpdateBinding(ConstraintLayout root, Button download, TextView info, ProgressBar progressbar,
            Button web) {
        this.root = root;
        this.download = download;
        this.info = info;
        this.progressbar = progressbar;
        this.web = web;
    }
}
