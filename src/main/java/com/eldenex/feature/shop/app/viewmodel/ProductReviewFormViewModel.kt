/*
 * Holds a review form's saved state and its review-creating interactor, and sends form events:
 * dismissed, submitted, or failed with the error.
 */
package com.eldenex.feature.shop.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.Destination
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import shop.interactor.CreateProductReview
internal class ProductReviewFormViewModel(
    internal val savedState: SavedStateHandle,
    internal val repository: CreateProductReview,
) : ViewModel() {

    /**
     * A send suspends until the flow's collector takes the event, and each event reaches only one
     * collector.
     */
    internal val events = Channel<FormEvent>()
    val eventFlow = events.receiveAsFlow()

    sealed class FormEvent : Destination() {
        object Dismissed : FormEvent()
        object Submitted : FormEvent()

        data class ReviewSubmitFailure(val throwable: Throwable) : FormEvent()
    }
}
