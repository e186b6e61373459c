/*
 * Holds the highlight screen's list, progress bar and empty warning, the warning being a
 * LinearLayout. The pull-to-refresh container is kept both as root and as swipeRefreshLayout, two
 * references that the caller passes separately.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_highlight.xml.
 */
public final class FragmentHighlightBinding {
    public final LinearLayout emptyWarning;
    public final ProgressBar progressBar;
    public final RecyclerView highlightRecycler;
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentHighlightBinding(LinearLayout emptyWarning, ProgressBar progressBar,
            RecyclerView highlightRecycler, SwipeRefreshLayout root, SwipeRefreshLayout swipeRefreshLayout) {
        this.emptyWarning = emptyWarning;
        this.progressBar = progressBar;
        this.highlightRecycler = highlightRecycler;
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
