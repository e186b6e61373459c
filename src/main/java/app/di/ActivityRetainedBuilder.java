/*
 * Creates ActivityRetainedComponentImpl instances bound to one singleton component. Each build()
 * returns a new retained component, and all of them share that parent.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder
{
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedBuilder(SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityRetainedComponentImpl build()
    {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
