/*
 * Base sheet dialog fragment that connects a LinkFamilyMemberFragment to Hilt's fragment
 * component. The first attach lazily creates a FragmentComponentManager, casts its component to
 * LinkFamilyMemberFragmentEntryPoint and injects the fragment a single time. getContext and the
 * layout inflater return a context wrapper linked to that component, and view models are made by
 * Hilt's fragment factory. The subclass has to be a LinkFamilyMemberFragment, since both inject
 * calls cast this to that type.
 */
package app.auth.sheets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.sheet.SheetDialogFragment;

public abstract class LinkFamilyMemberHiltFragment extends SheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once under componentLock; volatile so readers outside the lock see a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Raised before inject runs, so the second onAttach overload in one attach does not inject
     * again.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentManager;
    public boolean contextAvailable;

    @Override
    public final Context getContext() {
        // Null before the first attach, and again after detach unless ensureComponentManager set
        // contextAvailable true, in which case the old wrapper is still handed out.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }

        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock keeps two threads that both saw null from each
                // creating a manager.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponent.generatedComponent();
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // A repeated attach to another activity throws IllegalStateException here, because the
        // cached wrapper still resolves to the first activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((LinkFamilyMemberFragmentEntryPoint)this.generatedComponent()).inject((LinkFamilyMemberFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((LinkFamilyMemberFragmentEntryPoint)this.generatedComponent()).inject((LinkFamilyMemberFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come from Hilt's factory, which falls back on the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned with the fragment's context wrapper so that inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
