package app.di;

/**
 * Carries the singleton and retained components down to the activity level and holds no other
 * state.
 */
public final class ActivityComponentBuilder
{
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
