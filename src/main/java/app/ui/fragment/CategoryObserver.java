/*
 * Reacts to category load results: loading shows the spinner, error hides it, and success pushes
 * the category list into the fragment's adapter, sets the empty warning from the list size and
 * hides the spinner.
 */
package app.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.adapters.CategoryAdapter;
import app.playback.ApiResult;
import app.utils.ListUtils;
import com.lorleno.tv.data.models.Category;
import com.lorleno.tv.data.models.Data;
import com.lorleno.tv.ui.fragments.CategoryFragment;

import java.util.List;

public final class CategoryObserver implements Observer {
    public final CategoryFragment fragment;

    public CategoryObserver(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A non-ApiResult value throws ClassCastException, and a null one fails when status is
        // read.
        ApiResult result = (ApiResult) obj;
        // Success carries data, an error hides the spinner, loading shows it, and anything else is ignored.
        ApiResult.Status status = result.status;
        if (status != ApiResult.Status.SUCCESS) {
            if (status != ApiResult.Status.ERROR) {
                if (status == ApiResult.Status.LOADING) {
                    View progressBar = fragment.getBinding().progressBar;
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            View progressBar = fragment.getBinding().progressBar;
            progressBar.setVisibility(View.GONE);
            return;
        }
        // A null category or null data list skips the list and warning updates but still falls
        // through to hide the spinner.
        Category category = (Category) result.data;
        if (category != null) {
            List<Data> data = category.getData();
            if (data != null) {
                View emptyWarning = fragment.getBinding().emptyWarning;
                // Starts visible and is switched to gone below when the list has any entry,
                // matching the earlier setting.
                int visibility = View.VISIBLE;
                // An empty list shows the warning.
                emptyWarning.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                CategoryAdapter categoryAdapter = fragment.categoryAdapter;
                // With no adapter yet only the warning is updated and the new list is not stored.
                if (categoryAdapter != null) {
                    // The adapter's own item list is replaced in place before notifyDataSetChanged is called.
                    ListUtils.update(categoryAdapter.items, data);
                    categoryAdapter.notifyDataSetChanged();
                }
                if (!data.isEmpty()) {
                    visibility = View.GONE;
                }
                emptyWarning.setVisibility(visibility);
            }
        }
        View progressBar = fragment.getBinding().progressBar;
        progressBar.setVisibility(View.GONE);
    }
}
