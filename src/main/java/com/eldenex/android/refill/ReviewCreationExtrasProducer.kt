/*
 * Provides the CreationExtras for a ViewModel: the lazily resolved owner's default extras if it
 * exposes them, else CreationExtras.Empty.
 */
package com.eldenex.android.refill

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ReviewCreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // The lazy owner is resolved here, on the first invocation.
        val value = owner.value
        return if (value is HasDefaultViewModelProviderFactory) value.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
