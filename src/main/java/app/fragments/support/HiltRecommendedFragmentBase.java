/*
 * Gives Recommended4UFragment its Hilt dependency setup: a lazily built component, a context
 * wrapper tied to the fragment, one-time member injection on attach, and Hilt's default ViewModel
 * factory. getContext and both onAttach overloads share the one wrapper, created once by
 * ensureContextWrapper.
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.eldenex.android.home.Recommended4UFragment;

public abstract class HiltRecommendedFragmentBase<VM extends ViewModel>
extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock on each call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapped context makes inflated views see the fragment's Hilt
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {
        // the deprecated parent overload only marks the super-call contract as met
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach must reach the same activity as the existing wrapper; otherwise
        // checkState throws, since the wrapper would still point at the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            // The flag is set before injecting; the component and this are cast to the
            // Recommended4U injector and fragment types, so any other subclass fails with
            // ClassCastException.
            this.injectionDone = true;
            ((Recommended4UFragmentInjector) generatedComponent()).injectRecommended4UFragment((Recommended4UFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((Recommended4UFragmentInjector) generatedComponent()).injectRecommended4UFragment((Recommended4UFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null: with the flag false this returns null, with it
        // true the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
