/*
 * Holds the category screen's list, empty warning and progress bar. Here the empty warning is a
 * TextView. root and refreshLayout are both SwipeRefreshLayout and are passed separately, so
 * whether they are one view is up to the caller.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_category.xml.
 */
public final class FragmentCategoryBinding {
    public final SwipeRefreshLayout root;
    public final RecyclerView categoryRecycler;
    public final TextView emptyWarning;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentCategoryBinding(SwipeRefreshLayout root, RecyclerView categoryRecycler,
            TextView emptyWarning, ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.categoryRecycler = categoryRecycler;
        this.emptyWarning = emptyWarning;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
