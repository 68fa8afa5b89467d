/*
 * Adds Hilt field injection and a fragment-aware context to the BaseFragment subclass
 * WeeklyFlyerFragment. Attaching creates one FragmentContextWrapper and injects a single time
 * through the component of a lazily created FragmentComponentManager. That same wrapper backs
 * getContext, a fresh wrapper backs each inflater clone, and the default view-model factory goes
 * through Hilt. Both onAttach overloads are final, so subclasses cannot skip injection.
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

import injectors.WeeklyFlyerComponent;

import contexts.ContextUtils;

import factories.FragmentViewModelFactories;

import checks.Preconditions;

public abstract class Hilt_WeeklyFlyerFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as handled without invoking the parent's deprecated overload.
        this.mCalled = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A non-null wrapper must resolve to the same activity being attached. Otherwise the state
        // check fails, which stops a retained fragment from moving to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Whichever overload runs first injects, and the other sees the flag and skips. The cast
        // requires the instance to be a WeeklyFlyerFragment.
        if (!this.injected) {
            this.injected = true;
            ((WeeklyFlyerComponent) generatedComponent()).injectWeeklyFlyerFragment((WeeklyFlyerFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((WeeklyFlyerComponent) generatedComponent()).injectWeeklyFlyerFragment((WeeklyFlyerFragment) this);
        }
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // The wrapper and hasBaseContext are set together, once, from the base context present
            // now.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasBaseContext = ContextUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated here reach the fragment-level component.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // An unattached fragment whose flag is false gets null. With the flag true, the stored
        // wrapper is returned even without a base context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: the volatile field publishes the manager, and the inner
        // check prevents a second instance.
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
        // Wraps the parent's factory so Hilt can supply view models for this fragment.
        return FragmentViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
