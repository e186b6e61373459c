/*
 * Combines the retained-scope contracts into one abstract type: the retained-lifecycle entry
 * point, the activity-builder entry point and two component interfaces. It declares nothing
 * itself, and ActivityRetainedComponentImpl supplies both entry-point methods.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase
        implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                   ActivityRetainedComponent, GeneratedComponent
{
}
