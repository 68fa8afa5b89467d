/*
 * Returns the viewModelStore of the owner held in ownerLazy, resolving that lazy value on the
 * first call.
 */
package com.eldenex.android.refill

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RxByNumberViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
