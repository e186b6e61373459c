package app.ui;

import com.lorleno.tv.ui.activities.MainActivity;

public final class MainActivityInjector implements c.b_2 {
    public final MainActivityBase activityBase;

    public MainActivityInjector(MainActivityBase mainActivityBase) {
        this.activityBase = mainActivityBase;
    }

    @Override
    public final void a() {
        MainActivityBase activity = this.activityBase;
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityCallback) activity.c()).onMainActivity((MainActivity) activity);
        }
    }
}
