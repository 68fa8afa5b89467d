package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space between two items of a row, sized by [modifier]. */
@Composable
fun Gap(modifier: Modifier) {
    Spacer(modifier = modifier)
}
