package app.productdetails2

import androidx.compose.runtime.MutableState
import app.forms.ReviewForm
/**
 * Updates the state of [productState] and [selectedState] when invoked.
 */
class ProductStateUpdater(
    private val productState: MutableState<ReviewForm>,
    private val selectedState: MutableState<Boolean>
) : (ReviewForm) -> Unit {
    override fun invoke(p1: ReviewForm) {
        // Value is stored first, then the enabled flag follows whether the form is complete.
        productState.value = p1
        selectedState.value = p1.isValid()
    }
}
