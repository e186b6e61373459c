/*
 * Wraps the single banner image and its FrameLayout root, either from views the caller already has
 * or from a fresh inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kriratv.app.R;

/**
 * Views of banner.xml.
 */
public final class BannerBinding {
    public final FrameLayout root;
    public final ImageView bannerImage;

    public BannerBinding(FrameLayout root, ImageView bannerImage) {
        this.root = root;
        this.bannerImage = bannerImage;
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params for the root, while adding the view to it is left to
        // the caller.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.banner, parent, false);
        return new BannerBinding(root, root.findViewById(R.id.banner_image));
    }
}
