/*
 * Supplies the creation extras for building a view model. It uses the lazily resolved owner's
 * default extras when the owner offers them, and the empty set otherwise.
 */
package com.eldenex.android.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(private val owner: Lazy<*>) : Function0<Any> {
    override fun invoke(): Any {
        val host = owner.value as ViewModelStoreOwner
        (host as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }

}
