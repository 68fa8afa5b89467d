/*
 * Adds Hilt injection to a fragment base class: attaching wraps the host context, lazily builds
 * one FragmentComponentManager, and injects the fragment a single time through
 * ValreZoFragmentInjector. getContext, onGetLayoutInflater and the default ViewModel factory all
 * go through that same manager, so views and ViewModels resolve against the fragment's component.
 * ensureContext must run before getContext can return a wrapper, and the casts in onAttach require
 * the concrete subclass to be a ValreZoFragment.
 */
package app.valrezo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldenex.android.shop.ValreZoFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<VM extends ViewModel> extends ValreZoBaseFragment<VM> implements GeneratedComponentManager<Object> {

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, and contextReady, set from the fix flag,
        // decides whether the old wrapper or null is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.fragmentContext;
    }

    public final void ensureContext() {
        if (this.fragmentContext == null) {
            // Built only once, so later attaches reuse the first wrapper.
            this.fragmentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before ensureContext, so it compares against the wrapper from an earlier attach,
        // and reattaching to another activity fails here.
        Preconditions.checkState(this.fragmentContext == null || FragmentComponentManager.findActivity(this.fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both onAttach overloads can run, and this flag limits injection to one call.
        if (!injected) {
            injected = true;
            ((ValreZoFragmentInjector) generatedComponent()).injectValreZoFragment(((ValreZoFragment) this));
        }
    }

    public FragmentContextWrapper fragmentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((ValreZoFragmentInjector) generatedComponent()).injectValreZoFragment(((ValreZoFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once the manager is set, and
        // the lock ensures only one manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get a Hilt wrapper around the inflater's context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }



    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;
}
