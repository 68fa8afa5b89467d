/*
 * Chooses the factory for creating a view model. It takes the lazily resolved owner's default
 * factory when the owner provides one, and the fragment's default factory otherwise.
 */
package com.eldenex.android.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first read of value runs the lazy initializer. A value that is not a
        // ViewModelStoreOwner fails the cast.
        val owner = lazyOwner.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.run {
                defaultViewModelProviderFactory
            }
            ?: fragment.defaultViewModelProviderFactory
    }
}
