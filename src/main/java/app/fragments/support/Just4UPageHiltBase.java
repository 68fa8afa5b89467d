/*
 * Sets up Hilt injection for Just4UPageFragment. The first onAttach wraps the host context,
 * generatedComponent creates the component manager on first use, and the fragment is passed to
 * Just4UPageEntryPoint once per instance. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then expose the wrapper or Hilt-aware objects, so inflated
 * views and view models reach the component.
 */
package app.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;
import com.eldenex.android.home.Just4UPageFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Subclasses must be Just4UPageFragment, since both onAttach overloads cast this to that type.
 */
public abstract class Just4UPageHiltBase<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    /**
     * True only when FragmentGetContextFix reports the fix disabled; in that case getContext keeps
     * handing out the wrapper after detach.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null here means there is no host context yet and the flag is false, for example before
        // the first attach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Replaces the inflater's context with a wrapper, so views built from it can reach the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // Guards against one instance being attached to two activities, since the cached wrapper
        // would still point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((Just4UPageEntryPoint) generatedComponent()).injectJust4UPage((Just4UPageFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((Just4UPageEntryPoint) generatedComponent()).injectJust4UPage((Just4UPageFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Once the manager exists, this path skips the lock; the second null check inside handles
        // a race on first use.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory with the superclass factory as its fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
