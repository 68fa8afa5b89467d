package com.eldenex.android.weekly

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the [ViewModelStore] of the lazily resolved [owner]. */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading the lazy value here defers resolving the owner until a store is first requested.
     */
    override fun invoke() = owner.value.viewModelStore
}
