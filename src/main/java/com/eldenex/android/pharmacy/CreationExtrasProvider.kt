/*
 * Supplies ViewModel creation extras from a lazily resolved owner: the owner's default extras when
 * it has a default factory, otherwise the empty extras.
 */
package com.eldenex.android.pharmacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner on the first call, so the owner is not touched
        // until extras are requested.
        val ownerValue = owner.value
        return when (ownerValue) {
            is HasDefaultViewModelProviderFactory -> ownerValue.defaultViewModelCreationExtras
            else -> {
                CreationExtras.Empty
            }
        }
    }
}
