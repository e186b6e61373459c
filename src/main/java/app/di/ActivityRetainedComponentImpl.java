package app.di;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{
    public final ActivityRetainedComponentImpl self = this;
    public Provider<ActivityRetainedLifecycle> provider;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
        // Runs in the constructor because a() reads provider without a null check.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize()
    {
        this.provider = de.a_2.a(new ObjectProvider<>());
    }

    @Override // wd.a_2
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provider.get();
    }

    @Override // dagger.hilt.android.internal.managers.a_2.a_3
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Passes self so child activity components share this retained component.
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    /**
     * Builds a new zd.d_2 on every get() call.
     */
    public static final class ObjectProvider<T> implements ee.a_2<T>
    {
        @Override
        @SuppressWarnings("unchecked")
        public final T get()
        {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
