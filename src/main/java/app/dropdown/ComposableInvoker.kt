/*
 * Wraps stored arguments as a composable lambda that draws DropdownField.HelperText, with text as
 * the message and selected as the error flag.
 */
package app.dropdown

import androidx.compose.runtime.Composable

class ComposableInvoker(
    val changedFlags: Int,
    val color: androidx.compose.ui.graphics.Color,
    val text: String,
    val selected: Boolean,
    val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DropdownField.HelperText(text, color, selected, enabled)
    }
}
