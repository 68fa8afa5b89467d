/*
 * Adds injection to a DetailSheet subclass of SheetDialogFragment through the mx and lx helpers.
 * ensureComponentContext builds a FragmentContextWrapper around this fragment once, and V returns
 * it. A FragmentComponentManager is created lazily under a lock, and m0 and n0 inject through
 * DetailSheetInjector, but only on whichever call runs first. p wraps the superclass factory, and
 * t0 clones the inflater into a new wrapper context.
 */
package rewards2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.SheetDialogFragment;

import ii.Preconditions;

import app.fragment.FragmentGetContextFix;

import lx.DefaultViewModelFactories;

import mx.FragmentComponentManager;
import mx.FragmentContextWrapper;

public abstract class InjectableDetailFragment extends SheetDialogFragment
        implements px.b_2 {
    /**
     * Volatile so that a manager assigned inside the lock is fully visible to threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    public boolean contextChecked;

    @Override
    public final Context V() {
        // Returns null while super.V() is null and contextChecked is false, as before
        // ensureComponentContext has run; once contextChecked is true the stored wrapper is
        // returned even if super.V() is null.
        if (super.V() == null && !contextChecked) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built from whatever super.V() returns on the first call; the field is never cleared,
            // so later base contexts are not picked up.
            componentContext =
                    new FragmentContextWrapper(super.V(), this);
            contextChecked =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.V());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // The outer check skips locking once the manager exists; the inner one stops two
            // threads that both saw null from each building a manager.
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void m0(Activity activity) {
        // Sets e0_3 before the activity check; apart from that check, the remaining steps match
        // n0.
        this.e0_3 = true;
        FragmentContextWrapper fragmentContextWrapper = componentContext;

        // A wrapper from an earlier call must resolve to this same activity, or the check fails;
        // on the first call the wrapper is null and the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            // Flipped before injecting, so m0 and n0 together inject at most once per instance,
            // even if the injection throws.
            injected = true;
            ((DetailSheetInjector) generatedComponent()).injectDetailSheet((DetailSheet) this);
        }
    }

    @Override
    public final void n0(Context context) {
        super.n0(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((DetailSheetInjector) generatedComponent()).injectDetailSheet((DetailSheet) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory p() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.p());
    }

    @Override
    public final LayoutInflater t0(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.t0(savedInstanceState);
        // Each call makes its own wrapper around the inflater, independent of componentContext.
        return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
    }
}
