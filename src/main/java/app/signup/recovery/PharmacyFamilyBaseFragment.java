/*
 * Hilt plumbing for the pharmacy family registration fragment. It creates a
 * FragmentComponentManager lazily under a lock and builds one context wrapper through
 * FragmentComponentManager.createContextWrapper. getContext and the layout inflater expose that
 * wrapper. The first onAttach of either overload injects the fragment through
 * PharmacyFamilyInjector. Subclasses must be RAPharmacyFamilyRegistrationFragment, since injection
 * casts this to it.
 */
package app.signup.recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PharmacyFamilyBaseFragment<VM extends ViewModel> extends BaseFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after the fragment's base context goes null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent is seen fully built across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run, or when the fragment is
     * attached again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null comes back only when the base context is null and the fix flag is off; any other
        // case builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Second null check under componentLock: two racing callers still end up sharing one
            // manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper contextWrapper = componentContext;
        // An existing wrapper must belong to the activity now being attached. Hilt fragments
        // cannot be retained across activities, so a mismatch fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is built before injection, so getContext is non-null from this point.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((PharmacyFamilyInjector) generatedComponent()).injectPharmacyFamilyFragment((RAPharmacyFamilyRegistrationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((PharmacyFamilyInjector) generatedComponent()).injectPharmacyFamilyFragment((RAPharmacyFamilyRegistrationFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so ViewModels requested from this
        // fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body once; after the wrapper exists, later calls change nothing, including
     * contextInjected.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context contextWrapper = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextWrapper, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper around it, so views inflated for this
        // fragment carry its component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
