/*
 * Entry point the fragment base casts its Hilt component to.
 */
package app.ui.fragment;

import com.lorleno.tv.ui.fragments.HighlightFragment;

public interface HighlightFragmentInjector {
    void injectHighlightFragment(HighlightFragment fragment);
}
