/*
 * Wires the "more" home fragment into Hilt. On attach it wraps the host context once in a
 * FragmentContextWrapper, then injects the fragment through HomeMoreFragmentInjector, using the
 * injected flag so this happens at most once per instance. That injector is the component from
 * generatedComponent, which lazily makes one FragmentComponentManager behind double-checked
 * locking. getContext returns the wrapper, onGetLayoutInflater clones the inflater into a wrapped
 * context, and the default ViewModel factory comes from FragmentViewModelFactories. super.onAttach
 * runs before wrapping because the wrapper reads super.getContext.
 */
package com.eldenex.android.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldenex.android.BaseFragment;

import components.GeneratedComponentHolder;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import homeinjection.HomeMoreFragmentInjector;

import preconditions.Preconditions;

import viewmodels.FragmentViewModelFactories;

public abstract class Hilt_HomeMoreFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentHolder {
    /**
     * Null before the first initialization; from then on the only context that getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // The existing wrapper, if any, must lead back to the activity now being attached. A first
        // attach, with no wrapper, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Dependencies are injected only once per instance
        if (!injected) {
            // Set first, so a nested or repeated onAttach on this instance does not inject twice.
            injected = true;
            ((HomeMoreFragmentInjector) generatedComponent()).injectHomeMoreFragment((HomeMoreFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HomeMoreFragmentInjector) generatedComponent()).injectHomeMoreFragment((HomeMoreFragment) this);
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            // Read only once, when the wrapper is created, and reused by every later getContext
            // call.
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Creates a new wrapper around the inflater each time, which gives inflated views a
        // context bound to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: a call before attach sees a null host context and a false flag, so it returns
        // null and does not create a wrapper.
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
            // The volatile read skips the lock once the manager exists; the re-check under the
            // lock keeps a racing thread from creating a second one.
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
        // Combines this fragment with the superclass default factory through
        // FragmentViewModelFactories; the result is the default ViewModel factory.
        return FragmentViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
