/*
 * Gives a sheet dialog fragment Hilt injection: on attach it wraps the host context, lazily builds
 * one fragment component and has it inject the fragment, cast to PromptSheetFragment, a single
 * time. getContext and the layout inflater hand out the wrapped context, and ViewModels come from
 * Hilt's fragment factory layered over the parent's.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.SheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltActivity extends SheetDialogFragment implements GeneratedComponentManager<Object> {
  /** The wrapped Android context. Null until explicitly created using {@link #initializeContextWrapper()}. */
  public ContextWrapper contextWrapper;
  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built; when
   * true, getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean hiltContextReady;
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no base context and hiltContextReady false, as before the first attach, null is
    // returned instead of a wrapper.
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
          // Created under componentLock so concurrent first calls end up sharing one manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    // The deprecated parent overload only marks the super-call contract as met (mCalled is private
    // to androidx Fragment).
    super.onAttach(activity);
    // A repeat attach must target the same activity the existing wrapper was built from, otherwise
    // checkState fails.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeContextWrapper();
    // Both onAttach overloads can run during one attach, so this flag limits injection to the
    // first.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity((PromptSheetFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity((PromptSheetFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
