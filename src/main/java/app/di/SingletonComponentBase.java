package app.di;

/**
 * Groups the root-level interfaces that SingletonComponentImpl implements.
 */
public abstract class SingletonComponentBase
        implements SingletonComponent, xd.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, ce.a_2
{
}
