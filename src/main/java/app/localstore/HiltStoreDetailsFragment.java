/*
 * Gives the store details fragment Hilt injection: a component manager built on first use, a
 * wrapped context and layout inflater, and a Hilt view-model factory. On first attach the
 * generated component is cast to StoreDetailsInjector and given this instance cast to
 * StoreDetailsFragment, so the concrete subclass must be that class. The injected flag limits
 * injection to one run per instance, whichever onAttach overload the framework calls. The context
 * wrapper is built once and kept.
 */
package app.localstore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.di.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.eldenex.android.localriteaid.StoreDetailsFragment;

public abstract class HiltStoreDetailsFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    /** Opens directions to the shown store (the store map's click host calls it through this base). */
    public abstract void openDirections(android.view.View view);

    /** The fragment on this base: the store graph (StoreGraph.kt) names its class through this. */
    public static final Class<StoreDetailsFragment> SCREEN = StoreDetailsFragment.class;

   /**
    * Volatile so that the first, unlocked read in generatedComponent never sees a half-built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Raised before the injector runs, so a second onAttach call does not inject again.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   public boolean disableGetContext;

   @Override
   public final Context getContext() {
      // Returns null once the host context is gone, unless the get-context fix is flagged as
      // disabled; then the earlier wrapper is still returned.
      if(super.getContext() == null && !this.disableGetContext) {
         return null;
      }
      this.ensureContext();
      return this.contextWrapper;
   }

   public final void ensureContext() {
      if(this.contextWrapper == null) {
         // Built from the base context on the first call only; the disable flag is read at the
         // same moment and never refreshed.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // The component manager is created lazily with double-checked locking.
   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Deprecated
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Passes when there is no wrapper yet or when the wrapper's activity is this one; attaching
      // to a different activity fails.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if(!this.injected) {
         this.injected = true;
         ((StoreDetailsInjector)this.generatedComponent()).injectStoreDetails((StoreDetailsFragment)this);
      }

   }

   /**
    * Overridable, but an override must call super to keep the wrapper and injection.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if(!this.injected) {
         this.injected = true;
         ((StoreDetailsInjector)this.generatedComponent()).injectStoreDetails((StoreDetailsFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a context wrapped for this fragment, so inflated views use it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the fragment's default factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
