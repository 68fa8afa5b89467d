/*
 * Runs a SubmitReviewCoroutine for each submitted ReviewForm on the view model's scope, so
 * invocation returns immediately and the work is cancelled when the view model is cleared.
 */
package app.productdetails2

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.shop.app.viewmodel.ProductReviewFormViewModel
import com.eldenex.feature.shop.app.viewmodel.SubmitReviewCoroutine
import kotlinx.coroutines.launch
import app.forms.ReviewForm
/**
 * Submits a review on a background coroutine when invoked.
 */
internal class ReviewSubmitHandler(
    private val model: ProductReviewFormViewModel
) : (ReviewForm) -> Unit {
    override fun invoke(p1: ReviewForm) {
        model.viewModelScope.launch {
            SubmitReviewCoroutine(model, p1)()
        }
    }
}
