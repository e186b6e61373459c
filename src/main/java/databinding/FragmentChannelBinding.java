/*
 * Holds the channel screen's grid, empty warning and progress bar, all set once by the
 * constructor. The empty warning here is a LinearLayout, not a TextView, so only View-level calls
 * such as visibility work on it without a cast.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_channel.xml.
 */
public final class FragmentChannelBinding {
    public final LinearLayout emptyWarning;
    public final ProgressBar progressBar;
    public final RecyclerView channelRecycler;
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentChannelBinding(LinearLayout emptyWarning, ProgressBar progressBar,
            RecyclerView channelRecycler, SwipeRefreshLayout root, SwipeRefreshLayout refreshLayout) {
        this.emptyWarning = emptyWarning;
        this.progressBar = progressBar;
        this.channelRecycler = channelRecycler;
        this.root = root;
        this.refreshLayout = refreshLayout;
    }
}
