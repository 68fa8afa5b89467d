/*
 * Gives the rewards fragment a lazily built dependency component and injects it once when the
 * fragment attaches. It also passes the fragment's context, layout inflater and default view-model
 * factory through wrappers bound to this fragment. Attach builds contextWrapper before injection
 * runs, and getContext reuses that same wrapper later.
 */
package com.eldenex.android.rewards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import payment.PaymentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Abstract, and the casts in onAttach succeed only when the runtime object is a RewardsFragment.
 */
public abstract class Hilt_RewardsFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first initContextWrapper call, and never cleared afterwards, so a later
     * attach reuses it.
     */
    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity, so reattaching one
        // instance to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads inject, and this flag keeps it to one injection even when both run for a
        // single attach.
        if (!injected) {
            injected = true;
            ((PaymentInjector)generatedComponent()).injectAndroidRewardsFragment((com.eldenex.android.rewards.RewardsFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PaymentInjector)generatedComponent()).injectAndroidRewardsFragment((com.eldenex.android.rewards.RewardsFragment)this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the host context present when the wrapper is built, and not updated
            // afterwards.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach the host context is null and the flag is false, so this
        // returns null. After a detach with the flag true, it falls through and returns the
        // wrapper kept from the earlier attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
