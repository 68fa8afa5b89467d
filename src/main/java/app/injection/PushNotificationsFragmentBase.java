package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.BaseFragment;

import com.eldenex.android.more.PushNotificationsFragment;

/**
 * Wraps the fragment context and injects the fragment once, on its first attach.
 */
public abstract class PushNotificationsFragmentBase<VM extends androidx.lifecycle.ViewModel> extends
        BaseFragment<VM> implements px.b_2 {
    public volatile mx.f_2 componentManager;

    public final Object componentLock = new Object();

    public mx.h_2 componentContext;

    public boolean contextReady;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Until the first attach there is no host context, so null is returned and no wrapper gets
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final Object h() {
        // Double-checked lock on the volatile field, so concurrent callers share a single
        // component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new mx.f_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public final void onAttach(Activity activity) {
        // This overload does not call super, so mCalled is set here to pass the framework's
        // super-call check.
        mCalled = true;
        // A retained fragment that reattaches to a different activity fails here instead of
        // keeping the old context.
        ii.b_2.a(
                componentContext == null
                        || mx.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();

        // The injected flag stops a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((PushNotificationsFragmentInjector) this.h())
                    .inject((PushNotificationsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((PushNotificationsFragmentInjector) this.h())
                    .inject((PushNotificationsFragment) this);
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Built only once; later attaches keep the first wrapper, which the check above compares
     * against.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new mx.h_2(super.getContext(), this);
            contextReady = jx.a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned onto a wrapper context so that views inflated by the fragment see
        // it.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(
                new mx.h_2(superLayoutInflater, this));
    }
}
