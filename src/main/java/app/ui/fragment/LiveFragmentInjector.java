/*
 * Declares the single method through which LiveFragment receives its injected fields.
 */
package app.ui.fragment;

import com.lorleno.tv.ui.fragments.LiveFragment;

/**
 * Implemented by the generated component. The fragment base casts to this type to inject fields.
 */
public interface LiveFragmentInjector {
    void injectLiveFragment(LiveFragment fragment);
}
