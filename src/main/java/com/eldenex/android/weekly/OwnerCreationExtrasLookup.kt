/*
 * Wraps a lazily resolved owner as a function that yields view-model creation extras.
 */
package com.eldenex.android.weekly

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerCreationExtrasLookup(
    private val owner: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Owners lacking HasDefaultViewModelProviderFactory yield CreationExtras.Empty instead of
     * null.
     */
    override fun invoke(): CreationExtras =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
