/*
 * Gives the WeeklyAdFragment list fragment Hilt field injection and a fragment-aware context.
 * Attaching creates a single FragmentContextWrapper and then injects once through the component of
 * a lazily built FragmentComponentManager. getContext, the layout inflater and the view-model
 * factory reuse that wrapper or component. onAttach(Context) is not final, so any override must
 * call super or injection never happens.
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

import components.GeneratedComponentManager;

import injectors.WeeklyAdComponent;

import contexts.ContextUtils;

import factories.FragmentViewModelFactories;

import checks.Preconditions;

public abstract class Hilt_WeeklyAdFragment<V extends ViewModel> extends BaseWeeklyListFragment<V> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Sets the flag the framework checks after onAttach without running the parent's overload.
        this.mCalled = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists but resolves to a different activity than the one
        // now attaching. A first attach passes because the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Guards against injecting twice when both attach overloads fire. The cast fails unless
        // the instance is really a WeeklyAdFragment.
        if (!this.injected) {
            this.injected = true;
            ((WeeklyAdComponent) generatedComponent()).injectWeeklyAdFragment((WeeklyAdFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((WeeklyAdComponent) generatedComponent()).injectWeeklyAdFragment((WeeklyAdFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Runs only while no wrapper exists. The hasBaseContext answer recorded here decides
            // what getContext returns after detach.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasBaseContext = ContextUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made for each inflater call, so inflated views see this fragment rather
        // than only the host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the recorded flag is false. If
        // the flag is true, the old wrapper is handed back.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips locking once set, and the re-check under the lock keeps the
        // manager a single instance.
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
        // Layers Hilt's view-model lookup over the parent's default factory.
        return FragmentViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
