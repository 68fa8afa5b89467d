package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.SheetDialogFragment;

import mx.f_2;
import mx.h_2;

/**
 * Same attach, context and injection flow as the splash fragment base, for a sheet dialog
 * fragment.
 */
public abstract class HiltActivity extends SheetDialogFragment implements px.b_2 {
  /** The wrapped Android context. Null until explicitly created using {@link #initializeContextWrapper()}. */
  public h_2 contextWrapper;
  public boolean hiltContextReady;
  public volatile f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // No wrapper is handed out before attachment unless readiness was already recorded.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      hiltContextReady = jx.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object h() {
    // Lazily built under componentLock; the volatile field makes the unlocked first check sound.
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
  public final void onAttach(Activity activity) {
    // Sets the lifecycle flag directly instead of calling the parent's deprecated overload.
    mCalled = true;
    ii.b_2.a(
        contextWrapper == null || f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeContextWrapper();
    // The injected flag stops the second overload from injecting again after the first one ran.
    if (!injected) {
      injected = true;
      ((ActivityInjector) h()).injectActivity((PromptSheetFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((ActivityInjector) h()).injectActivity((PromptSheetFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment.
    return inflater.cloneInContext(new h_2(inflater, this));
  }
}
