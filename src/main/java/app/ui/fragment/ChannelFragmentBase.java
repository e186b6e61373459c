package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.r_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.z0_2;

import app.viewmodel.ViewModelFactories;
import com.lorleno.tv.ui.fragments.ChannelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base that supplies a component-wrapped context and injects the channel fragment once.
 */
public abstract class ChannelFragmentBase extends r_2 implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public ChannelFragmentBase() {
    }

    public ChannelFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper and the fix flag are fixed by the first call. Later calls keep both, even after
     * the base context changes.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.n());
        }
    }

    @Override
    public final void B(Activity activity) {
        this.D = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A repeat call must bring the same activity the existing wrapper was built around.
        // Reattaching a retained fragment to a new activity fails here.
        z0_2.b(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both B and C may run. The flag, set before injecting, limits injection to one per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((ChannelFragmentInjector) generatedComponent()).injectChannelFragment((ChannelFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChannelFragmentInjector) generatedComponent()).injectChannelFragment((ChannelFragment) this);
        }
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Inflated views get a context wrapping this inflater and fragment, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field makes other threads see only a fully built
        // manager, created at most once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final v0_2.b_2 h() {
        // The superclass factory is passed through ViewModelFactories so injected view models can
        // be built.
        return ViewModelFactories.getFragmentFactory(this, super.h());
    }

    @Override
    public final Context n() {
        // Before the first wrapper exists the flag is false, so a missing base context yields
        // null. Once the fix is disabled, the old wrapper is returned even when detached.
        if (super.n() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
