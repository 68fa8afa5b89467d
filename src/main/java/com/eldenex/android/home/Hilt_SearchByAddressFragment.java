/*
 * Connects an address search fragment to Hilt. On attach,
 * FragmentComponentManager.createContextWrapper wraps the host context once, and the fragment is
 * injected through SearchByAddressFragmentInjector, guarded so injection happens at most once per
 * instance. The injector comes from generatedComponent, which lazily creates a single
 * FragmentComponentManager under a lock. getContext returns the wrapper, onGetLayoutInflater
 * clones the inflater into a wrapped context, and the default ViewModel factory goes through
 * Hilt's DefaultViewModelFactories. super.onAttach must run before initializeComponentContext,
 * because the wrapper is built from super.getContext.
 */
package com.eldenex.android.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import homeinjection.SearchByAddressFragmentInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchByAddressFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Typed as a plain ContextWrapper, the type createContextWrapper returns. It is null until
     * first initialization and unchanged after it.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the host context when the wrapper is built. While false, getContext returns null
     * whenever there is no host context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A first attach, with no wrapper, passes. A later attach must reach the same activity as
        // the kept wrapper, or Hilt's checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Dependencies are injected only once per instance
        if (!injected) {
            // Setting the flag before injecting means that when both overloads run for one attach,
            // only the first one injects.
            injected = true;
            ((SearchByAddressFragmentInjector) generatedComponent()).injectSearchByAddressFragment((SearchByAddressFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SearchByAddressFragmentInjector) generatedComponent()).injectSearchByAddressFragment((SearchByAddressFragment) this);
        }
    }

    public final void initializeComponentContext() {
        // Guard that keeps the first wrapper; a newer host context is never wrapped again.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper around the inflater on every call, so views inflated from the clone
        // see this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext is null; with the flag false this returns null,
        // and with it true the kept wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (componentManager == null) {
            // The volatile field plus the second check under the lock mean that racing threads
            // build exactly one manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's, so default-created ViewModels can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
