package app.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import com.eldenex.android.onboarding.splash.SplashFragment;

import mx.f_2;
import mx.h_2;

/**
 * Base of the splash fragment: wraps its context for injection and injects the fragment once
 * when it is attached.
 */
public abstract class HiltFragment<VM extends ViewModel> extends BaseFragment<VM> implements px.b_2 {
  /** The wrapped Android context. Null until explicitly created using {@link #initializeContextWrapper()}. */
  public h_2 contextWrapper;
  public boolean hiltContextReady;
  public volatile f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) h()).injectFragment((SplashFragment) this);
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    // Marks the super-call contract as met without calling the deprecated parent overload.
    mCalled = true;
    // Once a wrapper exists, reattaching is allowed only to the same activity it wraps.
    ii.b_2.a(
        contextWrapper == null || f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) h()).injectFragment((SplashFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attachment, unless an earlier wrapper setup recorded that the context
    // was ready.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  public final void initializeContextWrapper() {
    // Created once; later attaches reuse the first wrapper and its readiness flag.
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      hiltContextReady = jx.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object h() {
    // Double-checked locking: componentManager is volatile, so readers never see a half-built
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.h();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapper that knows this fragment, so they can be injected
    // too.
    return inflater.cloneInContext(new h_2(inflater, this));
  }
}
