/*
 * Reacts to highlight load results: loading shows the spinner, error hides it, and success keeps
 * only entries scheduled more than an hour ahead, gives them to the adapter and shows the empty
 * warning when no kept entry is published. Parse failures leave through rethrow unchanged, since
 * onChanged cannot declare checked exceptions.
 */
package app.ui.fragment;

import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.home.adapters.HighlightAdapter;
import app.playback.ApiResult;
import app.utils.ListUtils;
import com.lorleno.tv.data.models.highLight.HighLightModel;
import com.lorleno.tv.data.models.highLight.Highlight;
import com.lorleno.tv.ui.fragments.HighlightFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HighlightObserver implements Observer {
    public final HighlightFragment fragment;

    public HighlightObserver(HighlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The try only passes ParseException from the date parsing out of onChanged unwrapped.
        try {
            ApiResult result = (ApiResult) obj;
            ApiResult.Status status = result.status;
            // Final value for the empty warning; switched to gone when any kept entry is
            // published.
            int visibility = View.VISIBLE;
            if (status != ApiResult.Status.SUCCESS) {
                if (status != ApiResult.Status.ERROR) {
                    if (status == ApiResult.Status.LOADING) {
                        View progressBar = fragment.getViewBinding().progressBar;
                        progressBar.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View progressBar = fragment.getViewBinding().progressBar;
                progressBar.setVisibility(View.GONE);
                return;
            }
            Highlight highlight = (Highlight) result.data;
            if (highlight != null) {
                List<HighLightModel> data = highlight.getData();
                if (data != null) {
                    View emptyWarning = fragment.getViewBinding().emptyWarning;
                    // Provisional; the published check at the end overwrites it.
                    emptyWarning.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    HighlightAdapter highlightAdapter = fragment.adapter;
                    // Without an adapter nothing is filtered and the published check finds no
                    // items, so the warning ends up hidden.
                    if (highlightAdapter != null) {
                        ArrayList<HighLightModel> upcoming = new ArrayList<>();
                        for (HighLightModel item : data) {
                            // A new non-lenient formatter per entry, so out-of-range fields such
                            // as month 13 are rejected; a time that cannot be parsed raises
                            // ParseException and aborts the rest of the update, leaving the
                            // spinner as it was.
                            DateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm z");
                            simpleDateFormat.setLenient(false);
                            // Times are read as UTC+6. An
                            // entry due in 90 minutes is kept, one due in 30 minutes is dropped. A
                            // null date becomes 0, which is always dropped.
                            Date date = simpleDateFormat.parse(item.getTime() + " GMT+06:00");
                            // Keep only entries whose time is more than one hour ahead of now
                            if ((date != null ? date.getTime() : 0) - DateUtils.HOUR_IN_MILLIS > System.currentTimeMillis()) {
                                upcoming.add(item);
                            }
                        }
                        // The adapter gets the filtered list, not the full data.
                        ListUtils.update(highlightAdapter.items, upcoming);
                        highlightAdapter.notifyDataSetChanged();
                    }
                    // The warning stays visible only when no loaded entry is published
                    boolean nonePublished = false;
                    if (highlightAdapter != null) {
                        ArrayList<HighLightModel> items = highlightAdapter.items;
                        if (items != null) {
                            // True only when the adapter's list is non-null; an empty filtered
                            // list leaves it true, so the warning shows. Example: kept entries
                            // with published 0 then 1 stop at the second and hide the warning.
                            nonePublished = true;
                            for (HighLightModel model : items) {
                                if (model.getPublished() == 1) {
                                    nonePublished = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (!nonePublished) {
                        visibility = View.GONE;
                    }
                    emptyWarning.setVisibility(visibility);
                }
            }
            View progressBar = fragment.getViewBinding().progressBar;
            progressBar.setVisibility(View.GONE);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw statement only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing and the original throwable propagates as it was.
        throw (T) thrown;
    }
}
