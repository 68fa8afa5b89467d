/*
 * Wires Hilt injection into a StoreSelectorScreen that extends SheetDialogFragment. The base
 * context is wrapped once, the FragmentComponentManager is built lazily and thread-safely, and on
 * the first attach the component is cast to StoreSelectorScreenEntryPoint so that
 * injectResultFragment fills in the screen. Afterwards, getContext returns the wrapper, the
 * inflater is cloned around its own wrapper, and view models come from Hilt's factory wrapping the
 * superclass one.
 */
package rewards2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableListFragment extends app.sheet.SheetDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the unlocked fast path in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Stays null until the first attach or getContext call, then keeps the first wrapper for good.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Records whether the getContext fix is disabled; while false, getContext returns null as soon
     * as the base context is null.
     */
    public boolean contextChecked;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            // Example: a detached fragment with the fix enabled has a null base context and
            // contextChecked false, so it returns null; with the fix disabled it returns the
            // wrapper built at attach.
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
        if (generatedComponentManager == null) {
            // Both null checks are needed: the outer one avoids the lock after creation, and the
            // inner one keeps two racing threads from each making a manager.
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

        // A stored wrapper from an earlier attach must lead to this same activity, otherwise the
        // state check throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            // Because the flag is set first, both overloads running in one attach result in a
            // single call, and an injection that throws is not retried.
            injected = true;
            ((StoreSelectorScreenEntryPoint) generatedComponent()).injectResultFragment((StoreSelectorScreen) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((StoreSelectorScreenEntryPoint) generatedComponent()).injectResultFragment((StoreSelectorScreen) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets its own wrapper rather than componentContext, so views inflated for
        // this sheet can still reach the component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
