/*
 * Picks the ViewModel factory for a lazily resolved owner: the owner's own default factory when it
 * offers one, otherwise the fragment's default factory.
 */
package com.eldenex.android.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(private val fragment: Fragment, private val ownerProducer: kotlin.Lazy<Any>, ) : ()
    -> ViewModelProvider.Factory {
override fun invoke(): ViewModelProvider.Factory {
  // Resolving the lazy owner here throws ClassCastException if it is not a ViewModelStoreOwner.
  val storeOwner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
  return if (storeOwner is HasDefaultViewModelProviderFactory) {
    storeOwner.defaultViewModelProviderFactory
  } else   fragment.defaultViewModelProviderFactory
}
}
