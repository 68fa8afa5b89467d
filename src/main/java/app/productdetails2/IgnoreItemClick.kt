/*
 * Accepts a review form and discards it, for callers that need a no-op handler.
 */
package app.productdetails2

import app.forms.ReviewForm

internal object IgnoreItemClick : Function1<ReviewForm, Unit> {
    override fun invoke(value: ReviewForm) {
    }
}
