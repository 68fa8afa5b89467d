/*
 * Produces the CreationExtras used to build view models for a lazily resolved store owner.
 */
package com.eldenex.android.weekly

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

 class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * The owner is resolved only when invoked, and an owner without a default factory gives empty
     * extras.
     */
    override fun invoke(): CreationExtras = (owner.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
