/*
 * Gives a category row's logo, title and container typed fields, either from given views or by
 * binding an already inflated row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kriratv.app.R;

/**
 * Views of category_layout.xml.
 */
public final class CategoryItemBinding {
    public final ConstraintLayout root;
    public final ImageView logo;
    public final ConstraintLayout container;
    public final TextView title;

    public CategoryItemBinding(ConstraintLayout root, ImageView logo, ConstraintLayout container, TextView title) {
        this.root = root;
        this.logo = logo;
        this.container = container;
        this.title = title;
    }

    public static CategoryItemBinding bind(View root) {
        // The same view fills root and container, so both fields refer to one ConstraintLayout.
        // The cast fails unless the passed view is one, and ids missing under it leave logo or
        // title null.
        return new CategoryItemBinding((ConstraintLayout) root, root.findViewById(R.id.logo), (ConstraintLayout) root, root.findViewById(R.id.title));
    }
}
