/*
 * Supplies ViewModel creation extras from a lazily resolved owner: the owner's default extras when
 * it has a default factory, otherwise CreationExtras.Empty.
 */
package com.eldenex.android.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(private val ownerProducer: kotlin.Lazy<Any>, ) : () -> Any {
override fun invoke(): Any {
  val storeOwner: ViewModelStoreOwner = ownerProducer.value as ViewModelStoreOwner
  return if (storeOwner is HasDefaultViewModelProviderFactory) {
    storeOwner.defaultViewModelCreationExtras
  } else CreationExtras.Empty
}
}
