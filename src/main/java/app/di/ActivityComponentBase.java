package app.di;

import app.ui.MainActivityCallback;
import app.ui.SplashActivityCallback;
import app.ui.VideoPlayerCallback;

/**
 * Groups the activity callbacks so one component injects all three activity types.
 */
public abstract class ActivityComponentBase
        implements MainActivityCallback, SplashActivityCallback, VideoPlayerCallback,
                   zd.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, ce.a_2
{
}
