/*
 * Links the fragment to a Hilt fragment component. On attach it builds the fragment context
 * wrapper, then casts the lazily created component to RxTransferReviewFragmentInjector and injects
 * the RxTransferReviewFragment instance, with a flag limiting this to one injection. The wrapper
 * is what getContext and the cloned layout inflater give out, and the default ViewModel factory is
 * passed through FragmentViewModelFactories.
 */
package com.eldenex.android.refill;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import com.eldenex.android.BaseFragment;

import components.GeneratedComponentHolder;

import contexts.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import injection.RxTransferReviewFragmentInjector;

import viewmodel.FragmentViewModelFactories;

public abstract class Hilt_RxTransferReviewFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentHolder {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * Volatile because generatedComponent reads it without the lock, and the write made under the
     * lock must be fully visible there.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // The base onAttach(Activity) only records that the super call was made
        mCalled = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // With no wrapper yet the check passes; when one exists, the activity found from it must
        // equal the activity passed now, so a reattach to another activity fails.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Once the flag is set, a later attach through either onAttach overload skips the inject
        // call.
        if (!this.injected) {
            this.injected = true;
            ((RxTransferReviewFragmentInjector) generatedComponent()).injectRxTransferReviewFragment((RxTransferReviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((RxTransferReviewFragmentInjector) generatedComponent()).injectRxTransferReviewFragment((RxTransferReviewFragment) this);
        }
    }

    public final void injectIfNeeded() {
        // The null test limits setup to the first call, and isHiltContext is read from the base
        // context only then.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater on each call, so the views it inflates get the
        // fragment wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context and isHiltContext is false, giving null; after an
        // attach with a Hilt base context, the stored wrapper is returned even without a base
        // context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids the lock on later calls, and the inner one ensures that two
        // racing threads do not both create a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
