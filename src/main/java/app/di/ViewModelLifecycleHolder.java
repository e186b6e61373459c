package app.di;

/**
 * Links the view-model side to the singleton component and the activity component that created it.
 */
public final class ViewModelLifecycleHolder
{
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelLifecycleHolder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
