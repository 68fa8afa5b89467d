/*
 * Supplies Hilt setup for RefillFragment: a component created on first use, a context wrapper
 * bound to the fragment, member injection through RefillEntryPoint on attach, and Hilt's default
 * ViewModel factory. The wrapper made by ensureContextWrapper is shared by getContext and both
 * onAttach overloads.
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

import com.eldenex.android.home.RefillFragment;

public abstract class HiltRefillFragmentBase<VM extends ViewModel>
extends BaseFragment<VM> implements GeneratedComponentManager<Object> {


    /**
     * Read outside the lock in generatedComponent; volatile makes that double-checked read see a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it happens once even though either onAttach overload may run.
     */
    public boolean injectionDone = false;
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the cloned inflater receive the Hilt-wrapped context instead of the
        // plain one.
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
        // Re-attaching to a different activity than the stored wrapper's throws
        // IllegalStateException; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            // Injection requires this to be a RefillFragment and the component to implement
            // RefillEntryPoint; either cast failing throws ClassCastException.
            this.injectionDone = true;
            ((RefillEntryPoint) generatedComponent()).injectRefill((RefillFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((RefillEntryPoint) generatedComponent()).injectRefill((RefillFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the context-fix flag read at wrapper
        // creation was false; a detached fragment with the flag true still gets its old wrapper.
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
