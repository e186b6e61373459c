/*
 * Retained-scope component that sits between the singleton component and the activity components.
 * It holds one lazily created RetainedLifecycleImpl and builds activity-component builders that
 * carry both itself and the singleton parent.
 */
package app.di;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{
    public final ActivityRetainedComponentImpl self = this;
    public Provider<ActivityRetainedLifecycle> provider;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
        // Runs in the constructor because getActivityRetainedLifecycle() reads provider without a null
        // check.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize()
    {
        // ObjectProvider makes a new RetainedLifecycleImpl on each call, but DoubleCheck keeps the
        // first one it returns. This component therefore hands out one lifecycle object for its
        // whole life.
        this.provider = DoubleCheck.provider(new ObjectProvider<>());
    }

    @Override // ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    @Override // ActivityComponentManager.ActivityComponentBuilderEntryPoint
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made on each call, and it is passed this retained component, so every
        // activity component created under it shares the same retained parent.
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    /**
     * Builds a new RetainedLifecycleImpl on every get() call.
     */
    public static final class ObjectProvider<T> implements Provider<T>
    {
        @Override
        @SuppressWarnings("unchecked")
        public final T get()
        {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
