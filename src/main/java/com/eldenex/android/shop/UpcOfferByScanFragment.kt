package com.eldenex.android.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.shop.ShopBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpcOfferByScanFragment : ShopBaseFragment() {

	/**
	 * The owner is the fragment itself, so the view model's store is scoped to this fragment
	 * rather than its activity; NONE skips locking because it is read on the main thread.
	 */
	private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> =
		lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }

	/**
	 * Created on first access; store, extras and factory are all read from the same owner so they
	 * stay consistent.
	 */
	private val upcOfferByScanViewModel: UpcOfferByScanViewModel by createViewModelLazy(
		UpcOfferByScanViewModel::class,
		{ viewModelStoreOwner.value.viewModelStore },
		CreationExtrasProvider(viewModelStoreOwner),
		DefaultFactoryProvider(this, viewModelStoreOwner)
	)

	/** Supplies the owner's default creation extras, or empty extras if it has none. */
	class CreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
		override fun invoke(): CreationExtras {
			val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
			return if (hasDefaultFactory != null) hasDefaultFactory.defaultViewModelCreationExtras else CreationExtras.Empty
		}
	}

	/** Supplies the owner's default factory, falling back to the fragment's own. */
	class DefaultFactoryProvider(
		val fragment: Fragment,
		val owner: Lazy<ViewModelStoreOwner>
	) : () -> ViewModelProvider.Factory {
		override fun invoke(): ViewModelProvider.Factory {
			val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
			return hasDefaultFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
		}
	}
}
