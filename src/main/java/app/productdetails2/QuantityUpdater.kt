/*
 * Copies the stored review form with the given quantity, writes it back to the state, then passes
 * that same updated form to onChange.
 */
package app.productdetails2

import androidx.compose.runtime.MutableState
import app.forms.ReviewForm
internal class QuantityUpdater(
    val state: MutableState<ReviewForm>,
    val onChange: Function1<ReviewForm, Unit>,
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        state.value = state.value.copy(quantity = value)
        onChange.invoke(state.value)
    }
}
