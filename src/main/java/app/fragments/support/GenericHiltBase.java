package app.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import factories.ViewModelFactories;
import app.fragment.FragmentFlags;
import generated.GeneratedComponent;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import preconditions.Preconditions;

/**
 * Hilt base whose subclass must be a HomeMoreFragment, because injection casts this to that type.
 */
public abstract class GenericHiltBase<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponent {
    public FragmentContextWrapper componentContextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless the context-fix flag permits wrapping.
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
        // Fails when onAttach comes again with another activity, since the wrapper keeps the
        // first.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag guards against both onAttach overloads injecting.
        if (!this.injected) {
            this.injected = true;
            ((ChildFragmentInjector) generatedComponent()).injectChildFragment((HomeMoreFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChildFragmentInjector) generatedComponent()).injectChildFragment((HomeMoreFragment) this);
        }
    }

    public final void initContextWrapper() {
        // The wrapper and flag are fixed at first call and never rebuilt.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentFlags.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override // generated.GeneratedComponent
    public final Object generatedComponent() {
        // Volatile field plus lock gives one ComponentManager per fragment.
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
