package app.di;

/**
 * Holds the singleton and retained components that ActivityComponentImpl.a() pairs with the
 * view-model keys.
 */
public final class ViewModelProviderFactory implements yd.a_2
{
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelProviderFactory(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
