package app.ui;

import com.lorleno.tv.ui.activities.SplashActivity;

public final class SplashActivityInjector implements c.b_2 {
    public final SplashActivityBase activityBase;

    public SplashActivityInjector(SplashActivityBase splashActivityBase) {
        this.activityBase = splashActivityBase;
    }

    @Override
    public final void a() {
        SplashActivityBase activity = this.activityBase;
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivityCallback) activity.c()).onSplashActivity((SplashActivity) activity);
        }
    }
}
