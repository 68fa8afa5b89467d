/*
 * Adds Hilt field injection and a fragment-aware context to the BaseFragment subclass
 * WeeklyItemFragment. On attach, a single FragmentContextWrapper is created, then fields are
 * injected once through the component of a lazily created FragmentComponentManager. getContext
 * returns that wrapper, each inflater clone gets its own wrapper, and the default view-model
 * factory is routed through Hilt. Because both onAttach overloads are final, injection cannot be
 * bypassed by subclasses.
 */
package com.eldenex.android.weekly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldenex.android.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import components.GeneratedComponentManager;

import injectors.WeeklyItemComponent;

import contexts.ContextUtils;

import factories.FragmentViewModelFactories;

import checks.Preconditions;

public abstract class Hilt_WeeklyItemFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Satisfies the framework's check that onAttach reached the base class, without calling
        // the parent's Activity overload.
        this.mCalled = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching with an existing wrapper is allowed only when it resolves to the same
        // activity. A first attach always passes because the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Prevents a second injection when both overloads run. The cast requires a
        // WeeklyItemFragment instance.
        if (!this.injected) {
            this.injected = true;
            ((WeeklyItemComponent) generatedComponent()).injectWeeklyItemFragment((WeeklyItemFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((WeeklyItemComponent) generatedComponent()).injectWeeklyItemFragment((WeeklyItemFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Set once, while no wrapper exists. The recorded hasBaseContext later governs
            // getContext after detach.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasBaseContext = ContextUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper tied to this fragment instead of the bare host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Yields null only with no base context and a false flag. A true flag keeps returning the
        // existing wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent first calls still create one
        // manager.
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
        // Lets Hilt supply view models for this fragment by wrapping the parent's default factory.
        return FragmentViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
