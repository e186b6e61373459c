/*
 * Collects the singleton and retained parent components and hands them to a new
 * ActivityComponentImpl. activity() returns this same builder, so build() can follow it in a
 * chain.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder
{
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity)
    {
        return this;
    }

    @Override
    public final ActivityComponentImpl build()
    {
        // Each build() creates a separate ActivityComponentImpl, but all of them share the
        // singleton and retained parents given to this builder's constructor.
        return new ActivityComponentImpl(singletonComponent, retainedComponent);
    }
}
