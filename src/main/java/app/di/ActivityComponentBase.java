/*
 * Gathers the activity-scope contracts into one abstract type: the three activity injection
 * callbacks, the view-model and fragment-builder entry points, and the activity component
 * interface. It declares no members of its own, and ActivityComponentImpl supplies the methods.
 */
package app.di;

import app.ui.MainActivityCallback;
import app.ui.SplashActivityCallback;
import app.ui.VideoPlayerCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase
        implements MainActivityCallback, SplashActivityCallback, VideoPlayerCallback,
                   DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                   GeneratedComponent, ActivityComponent
{
}
