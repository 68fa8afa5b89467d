/*
 * Returns the ViewModelStore of the lazily resolved owner, which must be a ViewModelStoreOwner.
 */
package com.eldenex.android.home

import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerProducer: kotlin.Lazy<Any>, ) : () -> Any {
override fun invoke(): Any {
  return (ownerProducer.value as ViewModelStoreOwner).viewModelStore
}
}
