/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when the owner
 * provides one, else the given fragment's own default factory.
 */
package com.eldenex.android.pharmacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerValue = owner.value
        if (ownerValue is HasDefaultViewModelProviderFactory) {
            return ownerValue.defaultViewModelProviderFactory
        }
        // Fallback for owners that implement only ViewModelStoreOwner and have no default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
