/*
 * Hilt setup for a fragment. On attach it creates a context wrapper tied to this fragment and
 * injects the RxReceiptFragment subclass once, through the component from a
 * FragmentComponentManager built on first use. getContext serves that wrapper, inflation uses a
 * fresh wrapper, and ViewModels are produced by Hilt's default factory.
 */
package app.refill.rx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.eldenex.android.refill.RxReceiptFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A base class that injects the {@link RxReceiptFragment} when it gets attached.
 *
 * @param <VM> the ViewModel associated with the injected fragment.
 */
public abstract class InjectableRxReceiptFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Built lazily under componentManagerLock. It is volatile so that other threads never observe
     * a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean disableContextWrapper;

    @Override
    public final Context getContext() {
        // When the fragment is detached and the context fix is active, this yields null. A
        // disabled fix skips that and returns the wrapper from attach.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The injected flag ensures a single injection even when both onAttach overloads run or
        // the fragment is attached again. The cast requires the concrete class to be
        // RxReceiptFragment.
        if (!this.injected) {
            this.injected = true;
            ((RxReceiptFragmentInjector) this.generatedComponent()).injectRxReceiptFragment((RxReceiptFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper kept from an earlier attach must point to this same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RxReceiptFragmentInjector) this.generatedComponent()).injectRxReceiptFragment((RxReceiptFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a wrapper tied to this fragment, so they
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is set only once, and the fix flag is read with it, so both describe the
        // first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after creation the outer check skips the lock, and the inner
        // check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the fallback for Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
