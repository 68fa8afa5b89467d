/*
 * Supplies the lazily resolved owner's default CreationExtras when the owner provides them, and
 * CreationExtras.Empty otherwise.
 */
package com.eldenex.android.refill

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RxByNumberDefaultFactoryProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
