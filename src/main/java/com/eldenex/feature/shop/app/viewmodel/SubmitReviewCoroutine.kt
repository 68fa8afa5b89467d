/*
 * Submits a review form for ProductReviewFormViewModel. The form is dismissed first, then the
 * saved SKU and the form fields go to the repository use case, and Submitted or
 * ReviewSubmitFailure is sent on the model's events channel.
 */
package com.eldenex.feature.shop.app.viewmodel

import app.forms.ReviewForm
import shop.interactor.CreateProductReview
import usecase.invokeWithInput
internal class SubmitReviewCoroutine(
    private val model: ProductReviewFormViewModel,
    private val review: ReviewForm
) {
    suspend operator fun invoke() {
        model.events.send(ProductReviewFormViewModel.FormEvent.Dismissed)

        // Throws if no SKU was saved, after Dismissed has already gone out, so no failure event
        // follows.
        val sku = model.savedState.get<String>("SKU")!!
        model.repository.invokeWithInput(
            CreateProductReview.Params(
                sku = sku,
                name = review.authorName,
                summary = review.title,
                text = review.content,
                qualityRating = review.qualityRating,
                valueRating = review.valueRating
            )
        ).fold(
            onSuccess = {
                model.events.send(ProductReviewFormViewModel.FormEvent.Submitted)
            },
            onFailure = { error ->
                model.events.send(ProductReviewFormViewModel.FormEvent.ReviewSubmitFailure(error))
            }
        )
    }
}
