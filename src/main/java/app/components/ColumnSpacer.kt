package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Empty space between the items of a column or row, sized by the modifier.
 */
@Composable
fun ColumnSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
