package app.di;

/**
 * Holds only the singleton component, which is all the retained component takes.
 */
public final class ActivityRetainedBuilder
{
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedBuilder(SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
    }
}
