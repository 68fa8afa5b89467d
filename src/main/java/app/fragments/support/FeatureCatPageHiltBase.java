/*
 * Connects FeatureCatPageFragment to Hilt. On attach it wraps the host context once, builds the
 * fragment component lazily and injects the fragment through FeatureCatPageEntryPoint. After that,
 * getContext, the layout inflater and the ViewModel factory hand out the wrapped context or
 * Hilt-aware objects, so views and view models made by the fragment reach the component. Because
 * onAttach casts this to FeatureCatPageFragment, only that class may extend this one.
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
import com.eldenex.android.home.FeatureCatPageFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FeatureCatPageHiltBase<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after the host context turns null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Limits injection to one run even when both onAttach overloads fire for the same attach.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextInjected is false, so null
        // is returned instead of a wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // A wrapper already bound to another activity means the fragment outlived its host;
        // checkState rejects that rather than reusing the old component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FeatureCatPageEntryPoint) generatedComponent()).injectFeatureCatPage((FeatureCatPageFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FeatureCatPageEntryPoint) generatedComponent()).injectFeatureCatPage((FeatureCatPageFragment) this);
        }
    }

    public final void initContextWrapper() {
        // The null check makes the wrapper a one-time value, so later calls keep the first host
        // context.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is null, and the inner check stops two
            // threads from each creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
