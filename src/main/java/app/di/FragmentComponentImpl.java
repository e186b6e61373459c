/*
 * Fragment-scope component that fills fragment dependencies from the singleton component and
 * borrows the view-model factory from its parent activity component. Three of the four fragments
 * receive the shared BaseUrlHolder in a field. The component keeps no state beyond its two parent
 * references.
 */
package app.di;

import com.lorleno.tv.ui.fragments.CategoryFragment;
import com.lorleno.tv.ui.fragments.ChannelFragment;
import com.lorleno.tv.ui.fragments.HighlightFragment;
import com.lorleno.tv.ui.fragments.LiveFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase
{
    public final ActivityComponentImpl activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override // DefaultViewModelFactories.FragmentEntryPoint
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating gives a fragment the same view-model keys as its host activity. Each call
        // still yields a new factory, because the activity component builds one per call.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override // app.ui.fragment.CategoryFragmentInjector
    public final void injectCategoryFragment(CategoryFragment fragment) {
        // The holder is memoized in the singleton component, so every fragment and activity
        // injected from this graph receives the same instance.
        fragment.baseUrlHolder = singletonComponent.baseUrlHolderProvider.get();
    }

    @Override // app.ui.fragment.ChannelFragmentInjector
    public final void injectChannelFragment(ChannelFragment fragment) {
        // The binding is resolved, but the fragment keeps no reference to it.
        singletonComponent.baseUrlHolderProvider.get();
    }

    @Override // app.ui.fragment.HighlightFragmentInjector
    public final void injectHighlightFragment(HighlightFragment fragment) {
        fragment.baseUrlHolder = singletonComponent.baseUrlHolderProvider.get();
    }

    @Override // app.ui.fragment.LiveFragmentInjector
    public final void injectLiveFragment(LiveFragment fragment) {
        fragment.baseUrlHolder = singletonComponent.baseUrlHolderProvider.get();
    }
}
