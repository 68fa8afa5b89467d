/*
 * Returns the ViewModelStore held by the lazily resolved owner, so ViewModels live in that owner's
 * store.
 */
package com.eldenex.android.refill

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ReviewViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // The lazy owner is resolved on the first call here.
        return owner.value.viewModelStore
    }
}
