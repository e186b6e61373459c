package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Links the view-model side to the singleton component and the activity component that created it.
 */
public final class ViewModelLifecycleHolder implements FragmentComponentBuilder
{
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelLifecycleHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final ViewModelLifecycleHolder fragment(Fragment fragment)
    {
        return this;
    }

    @Override
    public final FragmentComponentImpl build()
    {
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }
}
