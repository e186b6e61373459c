package app.di;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{
    public final ActivityRetainedComponentImpl self = this;
    public ee.a_2<vd.a_2> provider;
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
    public final vd.a_2 a() {
        return provider.get();
    }

    @Override // dagger.hilt.android.internal.managers.a_2.a_3
    public final ActivityComponentBuilder b() {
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
            return (T) new zd.d_2();
        }
    }
}
