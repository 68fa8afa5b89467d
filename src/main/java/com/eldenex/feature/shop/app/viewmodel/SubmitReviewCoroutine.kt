package com.eldenex.feature.shop.app.viewmodel

import app.forms.ReviewForm
import shop.interactor.CreateProductReview
import usecase.invokeWithInput
private suspend fun ProductReviewFormViewModel.submitReview(review: ReviewForm) {
    // Dismissed goes out before submission, so the form closes even when the submit later fails.
    events.send(ProductReviewFormViewModel.FormEvent.Dismissed)

    // Throws if "SKU" is missing; no review is sent and no outcome event follows.
    val sku = savedStateHandle.get<String>("SKU")!!
    submitProductReview.invokeWithInput(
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
            events.send(ProductReviewFormViewModel.FormEvent.Submitted)
        },
        onFailure = { error ->
            events.send(ProductReviewFormViewModel.FormEvent.ReviewSubmitFailure(error))
        }
    )
}
