/*
 * Supplies Hilt's fragment component builder. A fragment's injection asks for a builder, passes
 * the fragment and calls build, which yields a FragmentComponentImpl wired to the same singleton
 * and activity components.
 */
package app.di;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment component from the singleton component and the activity component that created it.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder
{
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Returns the same builder without keeping the fragment, so build() depends only on the
     * components given to the constructor.
     */
    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment)
    {
        return this;
    }

    @Override
    public final FragmentComponentImpl build()
    {
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }
}
