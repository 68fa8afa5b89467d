/*
 * Adds Hilt injection to a ViewModel-backed base fragment. Attaching wraps the host context once,
 * builds the fragment component on first use and has it inject the fragment through
 * FragmentInjector exactly once, with the fragment cast to SplashFragment. After that, getContext
 * and inflated views use the wrapped context, and ViewModels come from Hilt's factory wrapping the
 * parent default.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import com.eldenex.android.onboarding.splash.SplashFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the splash fragment: wraps its context for injection and injects the fragment once
 * when it is attached.
 */
public abstract class HiltFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
  /** The wrapped Android context. Null until explicitly created using {@link #initializeContextWrapper()}. */
  public ContextWrapper contextWrapper;
  /**
   * True when FragmentGetContextFix reports its fix disabled; then getContext still returns the
   * wrapper once the fragment loses its base context.
   */
  public boolean hiltContextReady;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards against injecting twice when both onAttach overloads run for one attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext() already holds the host context to wrap.
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((SplashFragment) this);
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    // The deprecated parent overload only marks the super-call contract as met (mCalled is private
    // to androidx Fragment).
    super.onAttach(activity);
    // If a wrapper already exists its activity must be this one; attaching to a different activity
    // fails the check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((SplashFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Null only while there is no base context and the fix flag was not set, such as before
    // attach.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check under componentLock stops two threads from each creating a
          // manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning over a wrapper gives views inflated here the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
