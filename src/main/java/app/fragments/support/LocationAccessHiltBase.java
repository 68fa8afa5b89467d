package app.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import com.eldenex.android.home.LocationAccessFragment;
import factories.ViewModelFactories;
import app.fragment.FragmentFlags;
import generated.GeneratedComponent;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import preconditions.Preconditions;

/**
 * Hilt base for the location-access fragment; injection casts this to LocationAccessFragment.
 */
public abstract class LocationAccessHiltBase<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponent {
    public FragmentContextWrapper componentContextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a base context and with the flag unset, null is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // Reattach with a different activity fails fast, since the wrapper is tied to the first.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Marking injected first keeps the two onAttach paths from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((LocationAccessEntryPoint) generatedComponent()).injectLocationAccess((LocationAccessFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LocationAccessEntryPoint) generatedComponent()).injectLocationAccess((LocationAccessFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // generated.GeneratedComponent
    public final Object generatedComponent() {
        // Volatile plus lock makes sure only one ComponentManager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
