/*
 * Supplies Hilt injection for AutoConversionBottomSheet on top of SheetDialogFragment. The
 * component manager is created lazily by generatedComponent. The fragment context is wrapped once
 * by ensureComponentContext, and whichever onAttach overload runs first casts the component to
 * RewardsFragmentInjector and injects the sheet. getContext returns the wrapper, the inflater is
 * cloned into a fresh wrapper, and the ViewModel factory is Hilt's factory around the superclass
 * one. A concrete subclass must be an AutoConversionBottomSheet or the attach throws.
 */
package rewards2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.SheetDialogFragment;

import com.eldenex.feature.rewards.fragment.AutoConversionBottomSheet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends SheetDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent sees a manager only after it is fully
     * constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Guards only the manager's creation; no other state is synchronized.
     */
    public final Object componentLock = new Object();

    /**
     * Once true it stays true, so injection happens once per fragment instance even across detach
     * and reattach.
     */
    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    public boolean contextChecked;

    @Override
    public final Context getContext() {
        // Null comes back only while the base context is missing and contextChecked is false; with
        // the getContext fix disabled, contextChecked is true and a detached fragment still gets
        // its old wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first test avoids the lock on every call after creation, and
        // the second prevents two managers when threads race.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;

        // If this fragment is reattached to another activity the check throws
        // IllegalStateException; a first attach has no wrapper yet and passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            // Set ahead of the call, so the other overload, or a failed injection, never triggers
            // a second injection.
            injected = true;
            ((RewardsFragmentInjector) generatedComponent()).injectRewardsFragment((AutoConversionBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one performs no activity comparison before injecting.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((RewardsFragmentInjector) generatedComponent()).injectRewardsFragment((AutoConversionBottomSheet) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models and delegates everything else to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is a new wrapper around the inflater, so views it inflates
        // can reach this fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
