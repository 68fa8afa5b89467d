/*
 * Ties WebviewShopFragment, which this class is cast to, into a Hilt fragment component over
 * app.di.BaseFragment. On attach a context wrapper is made once through FragmentComponentManager,
 * and the fragment is injected a single time through WebviewShopFragmentInjector from the lazily
 * built component. getContext, onGetLayoutInflater and the default view-model factory all route
 * through Hilt helpers.
 */
package com.eldenex.android.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import profileinjection.WebviewShopFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_WebviewShopFragment<VM extends ViewModel>
    extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Built once on first attach and returned by getContext from then on; never replaced.
   */
  public ContextWrapper contextWrapper;

  public boolean contextAvailable;

  /**
   * Volatile so the manager published under the lock is visible fully built to unlocked readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before createContextWrapper so a wrapper from an earlier attach is compared with the
    // new activity; a different activity fails.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    createContextWrapper();
    if (!injected) {
      injected = true;
      ((WebviewShopFragmentInjector) generatedComponent())
          .inject((WebviewShopFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    // Guarded so injection happens once per instance, whichever onAttach overload runs first.
    if (!injected) {
      injected = true;
      ((WebviewShopFragmentInjector) generatedComponent())
          .inject((WebviewShopFragment) this);
    }
  }

  public final void createContextWrapper() {
    if (contextWrapper  == null) {
      // Later calls are no-ops, so the flag in contextAvailable is read only for the first
      // captured context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
    );
  }

  // Returns the wrapped context, or null when detached and no context is available.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }

    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock keeps concurrent first callers from building two
    // managers.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns DefaultViewModelFactories' fragment factory, built around this fragment and the
    // superclass default.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
