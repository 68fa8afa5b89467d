/*
 * Fragment base that wraps its context, creates a component manager lazily and injects the
 * fragment once it is attached. Both attach callbacks, m0 with an Activity and n0 with a Context,
 * call ensureContext and then inject through the FingerprintSetupInjector that h() returns. The
 * injected flag ensures injection happens at most once.
 */
package ui.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import com.eldenex.android.fingerprint.FingerprintSetupFragment;

public abstract class HiltBaseFragment<VM extends ViewModel> extends BaseFragment<VM> implements px.b_2 {

  public boolean injected = false;

  @Override
  public final Context V() {
    // Without a base context, only hand out the wrapped context when the context flag is set.
    if (super.V() == null && !hasComponentContext) {
      return null;
    }
    ensureContext();
    return hiltContext;
  }

  @Override
  public final Object h() {
    // Double-checked locking: the volatile field together with componentLock ensures a single
    // mx.f_2 is created, even under concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new mx.f_2(this);
        }
      }
    }
    return componentManager.h();
  }

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();


  @Override
  public final void m0(Activity activity) {
    super.m0(activity);
    ii.b_2.a(
        hiltContext == null || mx.f_2.b(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    if (!injected) {
      // The cast requires this object to be a FingerprintSetupFragment and h() to return a
      // FingerprintSetupInjector; otherwise a ClassCastException is thrown.
      injected = true;
      ((FingerprintSetupInjector) h()).inject((FingerprintSetupFragment) this);
    }
  }

  @Override
  public final void n0(Context context) {
    super.n0(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((FingerprintSetupInjector) h()).inject((FingerprintSetupFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory p() {
	  return lx.a_2.b(this, super.p());
  }

  public final void ensureContext() {
    // The wrapper and the flag are set only on the first call, so later calls keep the first base
    // context.
    if (hiltContext == null) {
      hiltContext = new mx.h_2(super.V(), this);
      hasComponentContext = jx.a_2.a(super.V());
    }
  }

  public boolean hasComponentContext;
  public mx.h_2 hiltContext;

  @Override
  public final LayoutInflater t0(Bundle savedInstanceState) {
    // Clone the inflater with a context wrapper bound to this fragment.
    LayoutInflater localInflater = super.t0(savedInstanceState);
    return localInflater.cloneInContext(new mx.h_2(localInflater, this));
  }
}
