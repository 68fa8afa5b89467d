/*
 * Builds the dropdown's item list as a composable ColumnScope lambda. Each entry gets one
 * DropdownMenuItem, with a DropdownItemClickAction that holds its position and a
 * DropdownItemContent that holds its text.
 */
package app.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DropdownMenuContent(
    val items: MaterialDropdownContent,
    val onSelect: (Int, String) -> Unit,
    val selectedIndex: MutableState<Int>,
    val expandedState: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val it = items.items.iterator()
        var i = 0
        while (it.hasNext()) {
            val str = it.next()
            val selectedIndex = selectedIndex
            val expandedState = expandedState
            DropdownMenuItem(
                onClick = DropdownItemClickAction(onSelect, i, items, selectedIndex, expandedState),
                content = DropdownItemContent(str)
            )
            // i advances in step with the iterator, so item i's action later reads items.items[i],
            // the same string shown here.
            i++
        }
    }
}
