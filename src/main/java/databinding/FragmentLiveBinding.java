/*
 * Holds the live screen's list, a text view named live, the progress bar and a LinearLayout empty
 * warning. root and swipeRefreshLayout are both SwipeRefreshLayout, and the constructor stores
 * whatever the caller gives for each without comparing them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_live.xml.
 */
public final class FragmentLiveBinding {
    public final SwipeRefreshLayout root;
    public final LinearLayout emptyWarning;
    public final TextView live;
    public final RecyclerView liveRecycler;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentLiveBinding(SwipeRefreshLayout root, LinearLayout emptyWarning, TextView live,
            RecyclerView liveRecycler, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.emptyWarning = emptyWarning;
        this.live = live;
        this.liveRecycler = liveRecycler;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
