/*
 * Copies the stored review form with the new content, writes it back to the state, then passes
 * that same updated form to onChange.
 */
package app.productdetails2

import androidx.compose.runtime.MutableState
import app.forms.ReviewForm

internal class ContentUpdater(
    val state: MutableState<ReviewForm>,
    val onChange: Function1<ReviewForm, Unit>,
) : Function1<String, Unit> {
    override fun invoke(content: String) {
        state.value = state.value.copy(content = content)
        onChange.invoke(state.value)
    }
}
