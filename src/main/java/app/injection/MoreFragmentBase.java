/*
 * Connects the MoreFragment subclass to Hilt injection. On attach it wraps the host context,
 * creates a FragmentComponentManager on demand and injects the fragment once through
 * MoreFragmentInjector. getContext and onGetLayoutInflater return fragment-bound wrappers, and
 * view models go through Hilt's factory. The first initComponentContext call must follow
 * super.onAttach, because it reads super.getContext().
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.BaseFragment;

import com.eldenex.android.more.MoreFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MoreFragmentBase<VM extends androidx.lifecycle.ViewModel> extends
        BaseFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once, under componentLock, by generatedComponent. It is volatile so readers outside
     * the lock see a complete object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean contextReady;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null before attach. After detach, the cached wrapper is still returned when contextReady
        // is true, that is, when the context fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        // The parent overload marks the framework's super-call check as met (mCalled is private to
        // androidx Fragment).
        super.onAttach(activity);
        // Rejects reattachment to a different activity than the one the wrapper was built for.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();

        if (!injected) {
            injected = true;
            ((MoreFragmentInjector) this.generatedComponent())
                    .inject((MoreFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // If the host is an activity, the Activity overload has already run inside
        // super.onAttach(context) and set this flag, so injection is not repeated.
        if (!injected) {
            injected = true;
            ((MoreFragmentInjector) this.generatedComponent())
                    .inject((MoreFragment) this);
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models that are requested with the default factory, falling back
        // to the framework's own factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and records the context fix flag. Later calls
        // keep both values, even across detach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper lets views inflated here reach the fragment's
        // component.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
