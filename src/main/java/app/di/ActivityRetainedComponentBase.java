package app.di;

/**
 * Groups the retained-level interfaces that ActivityRetainedComponentImpl implements.
 */
public abstract class ActivityRetainedComponentBase
        implements wd.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
                   dagger.hilt.android.internal.managers.c_2.c_3, ce.a_2
{
}
