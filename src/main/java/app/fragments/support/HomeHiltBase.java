package app.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import com.eldenex.android.home.HomeFragment;
import factories.ViewModelFactories;
import app.fragment.FragmentFlags;
import generated.GeneratedComponent;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import preconditions.Preconditions;

/**
 * Hilt base for the home fragment: wraps the context and injects once on first attach.
 */
public abstract class HomeHiltBase<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponent {
    public FragmentContextWrapper componentContextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag unset, callers get null, as plain Fragment.getContext
        // does.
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
        // Reattaching to a different activity is refused, since the wrapper is bound to the first
        // one.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Setting the flag first keeps both onAttach overloads from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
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
        // Double-checked locking on the volatile field builds one ComponentManager even under
        // races.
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
