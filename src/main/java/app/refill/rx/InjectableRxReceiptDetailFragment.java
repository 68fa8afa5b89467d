package app.refill.rx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;
import app.fragment.FragmentFlags;
import dagger.hilt.internal.Preconditions;
import com.eldenex.android.refill.RxReceiptDetailFragment;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A base class that injects the {@link RxReceiptDetailFragment} when it gets attached.
 *
 * @param <VM> the ViewModel associated with the injected fragment.
 */
public abstract class InjectableRxReceiptDetailFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponent {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    public boolean disableContextWrapper;

    @Override
    public final Context V() {
        if (super.V() == null && !this.disableContextWrapper) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final void n0(Context context) {
        super.n0(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RxReceiptDetailFragmentInjector) this.generatedComponent()).injectRxReceiptDetailFragment((RxReceiptDetailFragment)this);
        }
    }

    @Override
    public final void m0(Activity activity) {
        e0_3 = true;
        FragmentContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RxReceiptDetailFragmentInjector) this.generatedComponent()).injectRxReceiptDetailFragment((RxReceiptDetailFragment)this);
        }
    }

    @Override
    public final LayoutInflater t0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.t0(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.V(), this);
            this.disableContextWrapper = FragmentFlags.isFragmentContextFixDisabled(super.V());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory p() {
        return DefaultViewModelFactories.createFactory(this, super.p());
    }
}
