/*
 * On an item click, looks up the item's text and reports it first, then stores the index and
 * closes the menu.
 */
package app.dropdown

import androidx.compose.runtime.MutableState

class DropdownItemClickAction(
    val onSelect: (Int, String) -> Unit,
    val index: Int,
    val items: MaterialDropdownContent,
    val selectedIndex: MutableState<Int>,
    val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val str = items.items[index]
        onSelect(index, str)
        selectedIndex.value = index
        expandedState.value = false
    }
}
