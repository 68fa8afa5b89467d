/*
 * Picks the view model factory for a lazily resolved owner. It prefers that owner's default
 * factory and falls back to the given fragment's default factory when the owner offers none.
 */
package com.eldenex.android.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<*>
): Function0<Any>{
    override fun invoke(): Any {
        val host = owner.value as ViewModelStoreOwner
        var factory = (host as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        if (factory != null) {
            return factory
        }
        factory = fragment.defaultViewModelProviderFactory
        return factory
    }

}
