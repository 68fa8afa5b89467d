/*
 * Supplies the creation extras for building a view model. It resolves the lazy owner and returns
 * that owner's default extras, or an empty set when the owner offers no defaults.
 */
package com.eldenex.android.rewards

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val lazyOwner: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value runs the lazy initializer on first use. The cast throws if the value is
        // not a ViewModelStoreOwner.
        val owner = lazyOwner.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
