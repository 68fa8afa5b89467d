/*
 * Shows a ReviewForm whose edits go into valueState, with enabledState tracking validity; its
 * action passes the value to onValueChange only when valid.
 */
package app.productdetails2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.forms.ReviewForm
@Composable
fun PrimaryFooterContent(
    title: String,
    subtitle: String,
    actionLabel: String,
    onValueChange: (ReviewForm) -> Unit,
    valueState: MutableState<ReviewForm>,
    enabledState: MutableState<Boolean>,
) {
    // Not keyed, so it keeps the first states passed in.
    val onValueChangeState = remember { ProductStateUpdater(valueState, enabledState) }
    val onAction = remember(onValueChange) {
        ConditionalSelectionAction(valueState, onValueChange)
    }
    ReviewForm(title, subtitle, actionLabel, onValueChangeState, onAction)
}
