/*
 * Base class for StoreDetailsFragment that hooks it into Hilt injection. On attach,
 * initContextWrapper wraps the host context, and then the component from generatedComponent
 * injects the StoreDetailsFragment members, guarded by the injected flag. The wrapper is what
 * getContext returns, and a fresh wrapper around the inflater backs every layout inflation.
 */
package com.eldenex.android.localriteaid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eldenex.android.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import storeinjection.StoreDetailsFragmentComponent;

import fu.b_2;

public abstract class Hilt_StoreDetailsFragment<VM extends ViewModel> extends BaseFragment<VM> implements b_2 {

	// Set once the members have been injected, so injection runs only once.
	public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Stays false until initContextWrapper runs. While it is false and the host context is null,
     * getContext returns null.
     */
    public boolean isActivityContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /** Creates the context wrapper on first use. */
    public final void initContextWrapper() {
        // Guarded so the wrapper and flag are computed once per instance, from the context present
        // at first use.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            isActivityContext = au.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Setting the flag first means a repeated attach through either overload cannot inject
        // twice. The cast requires the concrete subclass to be StoreDetailsFragment.
        if (!injected) {
            injected = true;
            ((StoreDetailsFragmentComponent) generatedComponent()).injectStoreDetailsFragment(((StoreDetailsFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so on the first attach it is null and the check below
        // passes.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;

        uf.a_2.f(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((StoreDetailsFragmentComponent) generatedComponent()).injectStoreDetailsFragment(((StoreDetailsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a FragmentContextWrapper tied to this
        // fragment as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // After a detach, the host context is null, but a true flag still lets the earlier wrapper
        // be returned.
        if (super.getContext() == null && !isActivityContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

	@Override
    public final Object generatedComponent() {
        // Only one FragmentComponentManager is created even if several threads call this at once;
        // the lock is taken only while the field is still null.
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
        return cu.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
