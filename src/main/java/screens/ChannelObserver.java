/*
 * Reacts to each channel load result by updating the fragment's adapter, empty message and
 * progress bar. On success it keeps only the channels whose category id, as text, equals the id in
 * the fragment's arguments. It copies those into the adapter's list and redraws the list. Errors
 * and loading only toggle the spinner. It calls back into the fragment on every change, and
 * requireArguments throws if the fragment has no arguments.
 */
package screens;

import android.view.View;

import androidx.lifecycle.Observer;

import app.home.adapters.ChannelAdapter;
import app.playback.ApiResult;
import app.utils.ListUtils;
import com.lorleno.tv.data.models.Channel;
import com.lorleno.tv.data.models.DataX;
import com.lorleno.tv.ui.fragments.ChannelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies channel load results to the fragment's grid, keeping the channels of the category the
 * fragment was opened with.
 */
public final class ChannelObserver implements Observer {
    public final ChannelFragment fragment;

    public ChannelObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any value that is not an ApiResult fails this cast.
        ApiResult result = (ApiResult) obj;
        // Success carries data, an error hides the spinner, loading shows it, and anything else is ignored.
        switch (result.status) {
            case SUCCESS:
                Channel channel = (Channel) result.data;
                if (channel != null) {
                    // The API answers with every channel; compared as strings, like the id argument.
                    String categoryId = ChannelFragmentArgs.fromBundle(fragment.requireArguments()).getId();
                    List<DataX> filtered = new ArrayList<>();
                    for (DataX item : channel.getData()) {
                        // Example: a category id of 5 becomes "5" and is kept when the argument is
                        // "5". An argument of "05" would match no channel.
                        if (String.valueOf(item.getCategory_id()).equals(categoryId)) {
                            filtered.add(item);
                        }
                    }
                    ChannelAdapter adapter = fragment.getChannelAdapter();
                    // With no adapter yet, the filtered channels are dropped, but the empty
                    // message and the spinner are still updated.
                    if (adapter != null) {
                        ListUtils.update(adapter.getItems(), filtered);
                        adapter.notifyDataSetChanged();
                    }
                    // The message follows the filtered list, not the whole response, so a category
                    // with no channels shows it even when the API returned others.
                    fragment.getBinding().emptyWarning.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Also reached when a success carries no data. The spinner is hidden, and the list
                // and message stay as they were.
                fragment.getBinding().progressBar.setVisibility(View.GONE);
                return;
            case ERROR:
                fragment.getBinding().progressBar.setVisibility(View.GONE);
                return;
            case LOADING:
                fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                return;
            default:
        }
    }
}
