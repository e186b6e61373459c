package app.di;

import app.ui.fragment.CategoryFragmentInjector;
import app.ui.fragment.ChannelFragmentInjector;
import app.ui.fragment.HighlightFragmentInjector;
import app.ui.fragment.LiveFragmentInjector;

/**
 * Groups the four fragment injectors so one component serves every listed fragment type.
 */
public abstract class FragmentComponentBase
        implements CategoryFragmentInjector, ChannelFragmentInjector,
                   HighlightFragmentInjector, LiveFragmentInjector,
                   zd.a_2.b_2, ce.a_2
{
}
