/*
 * Supplies the ViewModelStoreOwner by returning the fragment from its ReviewFragmentProducer,
 * since a Fragment is itself a store owner.
 */
package com.eldenex.android.refill

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ReviewStoreOwnerProducer(private val producer: ReviewFragmentProducer) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
