package app.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import com.eldenex.android.home.Recommended4UFragment;

/**
 * Base for the Recommended4U fragment: it wires a per-fragment component, wraps the context and
 * inflater, and injects the fragment once on first attach. The cast in injection means only a
 * Recommended4UFragment may extend it.
 */
public abstract class HiltRecommendedFragmentBase<VM extends ViewModel>
extends BaseFragment<VM> implements px.b_2 {

    public volatile mx.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public mx.h_2 contextWrapper;
    public boolean hasHiltContext;


    @Override
    public final LayoutInflater t0(Bundle bundle) {
        LayoutInflater layoutInflater = super.t0(bundle);
        // The inflater is cloned around a wrapper holding this fragment, so views it inflates see
        // the wrapped context, not the bare host one.
        return layoutInflater.cloneInContext(new mx.h_2(layoutInflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked creation: the volatile field plus the lock make sure only one component
        // manager is ever built, even with concurrent callers.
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
        mx.h_2 fragmentContextWrapper = this.contextWrapper;
        // A second attach with a different activity fails this check, since the wrapper already
        // bound to the first one would be stale.
        ii.b_2.a(fragmentContextWrapper == null || mx.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so the two attach paths never inject twice.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((Recommended4UFragmentInjector) h()).injectRecommended4UFragment((Recommended4UFragment) this);
        }
    }

    @Override
    public final void n0(Context context) {
        super.n0(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((Recommended4UFragmentInjector) h()).injectRecommended4UFragment((Recommended4UFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory p() {
        return lx.a_2.b(this, super.p());
    }

    @Override
    public final Context V() {
        // With no host context and no prior Hilt context there is nothing to wrap, so null is
        // returned rather than a wrapper around null.
        if (super.V() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built only once; later calls reuse the same wrapper and keep the flag from the first
        // call.
        if (this.contextWrapper == null) {
            this.contextWrapper = new mx.h_2(super.V(), this);
            this.hasHiltContext = jx.a_2.a(super.V());
        }
    }
}
