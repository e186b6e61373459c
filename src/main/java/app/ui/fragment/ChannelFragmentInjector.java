/*
 * Entry point the fragment base casts its Hilt component to.
 */
package app.ui.fragment;

import com.lorleno.tv.ui.fragments.ChannelFragment;

public interface ChannelFragmentInjector {
    void injectChannelFragment(ChannelFragment fragment);
}
