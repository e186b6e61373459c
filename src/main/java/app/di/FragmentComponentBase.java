/*
 * Gathers the fragment-scope contracts into one abstract type: injectors for the category,
 * channel, highlight and live fragments, the fragment view-model entry point, and two component
 * interfaces. FragmentComponentImpl supplies the methods.
 */
package app.di;

import app.ui.fragment.CategoryFragmentInjector;
import app.ui.fragment.ChannelFragmentInjector;
import app.ui.fragment.HighlightFragmentInjector;
import app.ui.fragment.LiveFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase
        implements CategoryFragmentInjector, ChannelFragmentInjector,
                   HighlightFragmentInjector, LiveFragmentInjector,
                   DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent
{
}
