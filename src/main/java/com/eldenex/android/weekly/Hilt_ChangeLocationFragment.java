/*
 * Gives the ChangeLocationFragment list fragment Hilt field injection and a Hilt-aware context.
 * Either onAttach overload lazily builds one FragmentContextWrapper, then injects once through the
 * component of a lazily created FragmentComponentManager. getContext, the cloned layout inflater
 * and the default view-model factory all route through that wrapper or component. As a result,
 * subclass code that runs after onAttach sees its fields already populated.
 */
package com.eldenex.android.weekly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import injectors.ChangeLocationComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChangeLocationFragment<V extends ViewModel> extends BaseWeeklyListFragment<V> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as handled (all the parent's deprecated overload does), so the framework's super-call
        // check still passes.
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to another activity would keep a wrapper tied to the old
        // one, so the check rejects it. On a first attach the wrapper is null and the check always
        // passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The flag limits injection to one pass even when both overloads run for the same attach.
        // The cast requires the runtime class to be ChangeLocationFragment.
        if (!this.injected) {
            this.injected = true;
            ((ChangeLocationComponent) generatedComponent()).injectChangeLocationFragment((ChangeLocationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((ChangeLocationComponent) generatedComponent()).injectChangeLocationFragment((ChangeLocationFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // The wrapper is built once from the base context the fragment has at this moment.
            // hasBaseContext is fixed at the same time and never refreshed.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the fragment-aware wrapper instead of the
        // plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before the first wrapper exists, hasBaseContext is false, so an unattached fragment
        // reports null. Once the flag is true, the stored wrapper is returned even after the base
        // context is gone.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // null check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory so view models requested without an explicit factory
        // can be built through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
