/*
 * Activity-scope component that injects the shared BaseUrlHolder into three activities, builds the
 * view-model factory and hands out fragment builders. It keeps references to its singleton and
 * retained parents and passes them down. As a result, every view-model and fragment component
 * created from it resolves bindings against the same singleton graph. Nothing is cached here, so
 * each entry-point call creates new builder objects.
 */
package app.di;

import com.lorleno.tv.ui.activities.MainActivity;
import com.lorleno.tv.ui.activities.SplashActivity;
import com.lorleno.tv.ui.activities.VideoPlayerActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override // DefaultViewModelFactories.ActivityEntryPoint
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // This key must match the string ViewModelComponentImpl.getHiltViewModelMap() maps to its
        // MainViewModel provider.
        ImmutableSet viewModelKeys = ImmutableSet.of("com.lorleno.tv.ui.viewmodels.MainViewModel");
        // A new builder is made on each call, and the view-model component it builds shares this
        // activity's singleton and retained parents.
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(singletonComponent, retainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, componentBuilder);
    }

    @Override // FragmentComponentManager.FragmentComponentBuilderEntryPoint
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self so the builder refers back to this activity component.
        return new FragmentComponentBuilder(singletonComponent, retainedComponent, self);
    }

    @Override // app.ui.VideoPlayerCallback
    public final void onVideoPlayerActivity(VideoPlayerActivity activity) {
        // baseUrlHolderProvider keeps its first result, so all three activities and the injected
        // fragments receive the same BaseUrlHolder instance.
        activity.baseUrlHolder = singletonComponent.baseUrlHolderProvider.get();
    }

    @Override // app.ui.MainActivityCallback
    public final void onMainActivity(MainActivity activity) {
        activity.baseUrlHolder = singletonComponent.baseUrlHolderProvider.get();
    }

    @Override // app.ui.SplashActivityCallback
    public final void onSplashActivity(SplashActivity activity) {
        activity.baseUrlHolder = singletonComponent.baseUrlHolderProvider.get();
    }
}
