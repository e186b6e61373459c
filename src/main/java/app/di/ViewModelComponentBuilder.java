/*
 * Supplies Hilt's view-model component builder. Hilt passes the saved-state handle and the
 * lifecycle, then calls build, which yields a ViewModelComponentImpl over the same two components
 * held here.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Holds the singleton and retained components that
 * ActivityComponentImpl.getHiltInternalFactoryFactory() pairs with the view-model keys.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder
{
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Both setters return the builder unchanged, so every built view-model component sees only the
     * singleton and retained components, and the setters may be called in any order.
     */
    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle)
    {
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle)
    {
        return this;
    }

    @Override
    public final ViewModelComponentImpl build()
    {
        return new ViewModelComponentImpl(singletonComponent, retainedComponent);
    }
}
