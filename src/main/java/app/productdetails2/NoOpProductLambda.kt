/*
 * Callback of type (ReviewForm) -> Unit that ignores its argument.
 */
package app.productdetails2

import app.forms.ReviewForm

object NoOpProductLambda : (ReviewForm) -> Unit {
    override fun invoke(p1: ReviewForm) {}
}
