package app.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import com.eldenex.android.home.RefillFragment;

/**
 * Base for RefillFragment with the same component, context wrapping and single-injection rules as
 * the Recommended4U base, injecting through RefillEntryPoint.
 */
public abstract class HiltRefillFragmentBase<VM extends ViewModel>
extends BaseFragment<VM> implements px.b_2 {


    public volatile mx.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;


    @Override
    public final LayoutInflater t0(Bundle bundle) {
        LayoutInflater layoutInflater = super.t0(bundle);
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object h() {
        // Checked twice around the lock so only one component manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new mx.f_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public final void m0(Activity activity) {
        // sets the fragment's "called" flag in place of the super call
        e0_3 = true;
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails here, because the cached wrapper is bound
        // to the first one.
        ii.b_2.a(fragmentContextWrapper == null || mx.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Set before injecting so the attach callbacks inject at most once.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((RefillEntryPoint) h()).injectRefill((RefillFragment) this);
        }
    }

    @Override
    public final void n0(Context context) {
        super.n0(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((RefillEntryPoint) h()).injectRefill((RefillFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory p() {
        return lx.a_2.b(this, super.p());
    }

    @Override
    public final Context V() {
        // Returns null only when there is no host context and no Hilt context was ever recorded.
        if (super.V() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Created lazily on first need; the Hilt flag is captured at that same moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.V(), this);
            this.hasHiltContext = jx.a_2.a(super.V());
        }
    }
}
