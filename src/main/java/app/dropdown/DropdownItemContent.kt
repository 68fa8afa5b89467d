/*
 * Composable menu-item body that shows one item's string as Text.
 */
package app.dropdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownItemContent(
    val text: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(text = text)
    }
}
