package app.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.collections.CollectionUtils;
import app.enums.EnumUtils;
import app.home.adapters.CategoryAdapter;
import app.playback.ApiResult;
import app.utils.ListUtils;
import com.lorleno.tv.data.models.Category;
import com.lorleno.tv.data.models.Data;
import com.lorleno.tv.ui.fragments.CategoryFragment;

import java.util.List;

/**
 * Applies category load results to the fragment's list, empty warning and progress bar.
 */
public final class CategoryObserver implements Observer {
    public final CategoryFragment fragment;

    public CategoryObserver(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ApiResult result = (ApiResult) obj;
        // Ordinal 0 carries data, 1 hides the spinner, 2 shows it, and anything else is ignored.
        int status = EnumUtils.ordinal(result.status);
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    View progressBar = fragment.getBinding().progressBar;
                    progressBar.setVisibility(0);
                    return;
                }
                return;
            }
            View progressBar = fragment.getBinding().progressBar;
            progressBar.setVisibility(8);
            return;
        }
        Category category = (Category) result.data;
        // A null category or a null list leaves the list untouched, but the spinner is still
        // hidden below.
        if (category != null) {
            List<Data> data = category.getData();
            if (data != null) {
                View emptyWarning = fragment.getBinding().emptyWarning;
                int visibility = 0;
                // Visibility 0 shows the warning and 8 removes it. An empty list shows the
                // warning.
                emptyWarning.setVisibility(data.isEmpty() ? 0 : 8);
                CategoryAdapter categoryAdapter = fragment.categoryAdapter;
                if (categoryAdapter != null) {
                    // The adapter's own item list is replaced in place before notifyDataSetChanged is called.
                    ListUtils.update(categoryAdapter.items, CollectionUtils.toList(data));
                    categoryAdapter.notifyDataSetChanged();
                }
                View emptyWarning2 = fragment.getBinding().emptyWarning;
                if (!data.isEmpty()) {
                    visibility = 8;
                }
                emptyWarning2.setVisibility(visibility);
            }
        }
        View progressBar = fragment.getBinding().progressBar;
        progressBar.setVisibility(8);
    }
}
