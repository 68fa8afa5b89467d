/*
 * Packs a BoxScope and the row's arguments into a composable lambda that draws DropdownField's
 * selected-value row.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ComposableInvokerWithArgs(
    val menuState: androidx.compose.foundation.layout.BoxScope,
    val label: String,
    val enabled: Boolean,
    val textStyle: androidx.compose.ui.graphics.Color?,
    val items: Array<String>,
    val selectedIndex: MutableState<Int>,
    val changedFlags: Int,
    val changedFlags2: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(DropdownField) {
            // SelectedValueRow is a member extension of DropdownField, so it needs the object in
            // scope from with(...) and menuState as its BoxScope receiver.
            menuState.SelectedValueRow(
            label,
            enabled,
            textStyle,
            items,
            selectedIndex
            )
        }
    }
}
