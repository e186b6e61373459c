/*
 * Handles pull-to-refresh on the live fragment: it clears the swipe indicator first and then calls
 * loadBaseUrl, so the indicator is dismissed before the reload starts.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorleno.tv.ui.fragments.LiveFragment;

public final class LiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveFragment fragment;

    public LiveRefreshListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.getViewBinding().swipeRefreshLayout.setRefreshing(false);
        fragment.loadBaseUrl();
    }
}
