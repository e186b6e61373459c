package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the singleton and retained components that
 * ActivityComponentImpl.getHiltInternalFactoryFactory() pairs with the view-model keys.
 */
public final class ViewModelProviderFactory implements ViewModelComponentBuilder
{
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelProviderFactory(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelProviderFactory savedStateHandle(SavedStateHandle handle)
    {
        return this;
    }

    @Override
    public final ViewModelProviderFactory viewModelLifecycle(ViewModelLifecycle viewModelLifecycle)
    {
        return this;
    }

    @Override
    public final ViewModelComponentImpl build()
    {
        return new ViewModelComponentImpl(singletonComponent, retainedComponent);
    }
}
