/*
 * Casts each value from the live list's LiveData to ApiResult and acts on its status. It swaps the
 * adapter's backing list in place and toggles the fragment's views. The adapter and binding are
 * read from the fragment on every change, so the binding must exist before the first result
 * arrives.
 */
package app.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.adapters.LiveAdapter;
import app.playback.ApiResult;
import app.utils.ListUtils;
import com.lorleno.tv.data.models.live.Data;
import com.lorleno.tv.data.models.live.Live;
import com.lorleno.tv.ui.fragments.LiveFragment;

import java.util.List;

/**
 * Applies live load results (the cached list, the loading state, then the API's list) to the
 * fragment's list, empty warning and progress bar.
 */
public final class LiveObserver implements Observer {
    public final LiveFragment fragment;

    public LiveObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not an ApiResult fails this cast, so the observer belongs only on a
        // LiveData of ApiResult.
        ApiResult result = (ApiResult) obj;
        // Success carries data, an error hides the spinner, loading shows it, and anything else is ignored.
        switch (result.status) {
            case SUCCESS:
                Live live = (Live) result.data;
                if (live != null) {
                    List<Data> data = live.getData();
                    // A missing adapter skips the list update, but the empty warning below is
                    // still set from the data.
                    LiveAdapter adapter = fragment.getAdapter();
                    if (adapter != null) {
                        // The adapter's own list is refilled in place, and a full redraw follows
                        // because no item-level change is computed.
                        ListUtils.update(adapter.getItems(), data);
                        adapter.notifyDataSetChanged();
                    }
                    fragment.getViewBinding().emptyWarning.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // A success with a null body still hides the spinner.
                fragment.getViewBinding().progressBar.setVisibility(View.GONE);
                return;
            case ERROR:
                fragment.getViewBinding().progressBar.setVisibility(View.GONE);
                return;
            case LOADING:
                fragment.getViewBinding().progressBar.setVisibility(View.VISIBLE);
                return;
            default:
        }
    }
}
