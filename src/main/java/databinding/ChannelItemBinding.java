package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of channel_layout.xml.
 */
public final class ChannelItemBinding {
    public final ConstraintLayout root;
    public final ImageView logo;
    public final ConstraintLayout container;
    public final TextView title;

    public ChannelItemBinding(ConstraintLayout root, ImageView logo, ConstraintLayout container, TextView title) {
        this.root = root;
        this.logo = logo;
        this.container = container;
        this.title = title;
    }
}
