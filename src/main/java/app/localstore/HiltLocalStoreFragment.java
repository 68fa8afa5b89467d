/*
 * Gives the local store fragment Hilt injection through a lazily built component manager. It also
 * wraps the fragment's context and layout inflater for this fragment and supplies a Hilt
 * view-model factory. Attaching injects once: the generated component is cast to
 * LocalStoreInjector and given this instance cast to LocalStoreFragment, so the concrete subclass
 * must be that class. The context wrapper is created on first need and reused after that.
 */
package app.localstore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.eldenex.android.localriteaid.LocalStoreFragment;

public abstract class HiltLocalStoreFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    /** Picks the search mode of the clicked radio row (the store-number row's click host calls it through this base). */
    public abstract void onRadioButtonClicked(android.view.View view);

    /** The fragment on this base: the store graph (StoreGraph.kt) names its class through this. */
    public static final Class<LocalStoreFragment> SCREEN = LocalStoreFragment.class;

   /**
    * Volatile so that the unlocked null check in generatedComponent sees a fully published
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so whichever onAttach overload runs first does the injection and the
    * other skips it.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   public boolean disableGetContext;

   @Override
   public final Context getContext() {
      // With no host context this returns null, unless the get-context fix flag is set, in which
      // case the earlier wrapper keeps being returned.
      if(super.getContext() == null && !this.disableGetContext) {
         return null;
      }
      this.ensureContext();
      return this.contextWrapper;
   }

   public final void ensureContext() {
      if(this.contextWrapper == null) {
         // The wrapper and the flag are both derived from the base context, and only on the first
         // call; later calls leave them unchanged.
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
      // Rejects a second attach to a different activity. It passes on the first attach, when there
      // is no wrapper yet, or when the wrapper's activity is the same one.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      if(!this.injected) {
         this.injected = true;
         ((LocalStoreInjector)this.generatedComponent()).injectLocalStore((LocalStoreFragment)this);
      }

   }

   /**
    * Not final, so an override that skips super also skips context setup and injection.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      if(!this.injected) {
         this.injected = true;
         ((LocalStoreInjector)this.generatedComponent()).injectLocalStore((LocalStoreFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater get a context wrapped for this fragment instead of
      // the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The default factory is passed in as the delegate of the Hilt factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
