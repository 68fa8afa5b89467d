/*
 * Exposes a lazily resolved owner's view-model store as a function, reading the owner when called.
 */
package com.eldenex.android.weekly

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerViewModelStoreLookup(
    private val owner: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
