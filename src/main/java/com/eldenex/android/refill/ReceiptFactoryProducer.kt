/*
 * Picks the ViewModelProvider.Factory for building a ViewModel. It uses the owner's default
 * factory when the owner has one, and otherwise the fragment's default factory.
 */
package com.eldenex.android.refill

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ReceiptFactoryProducer(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val value = owner.value
        // If the owner has no default factory, the fragment passed in supplies one, so a factory
        // is always returned.
        return if (value is HasDefaultViewModelProviderFactory) (
                value
                ).defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
