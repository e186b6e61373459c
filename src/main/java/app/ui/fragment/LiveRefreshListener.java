package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorleno.tv.ui.fragments.LiveFragment;

/**
 * Pull-to-refresh handler for the live fragment.
 */
public final class LiveRefreshListener implements SwipeRefreshLayout.f_2 {
    public final LiveFragment fragment;

    public LiveRefreshListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void a() {
        LiveFragment liveFragment = this.fragment;
        // The spinner stops at once instead of waiting for the reload to finish.
        liveFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        liveFragment.loadBaseUrl();
    }
}
