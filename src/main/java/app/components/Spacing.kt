package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space of the size its modifier gives, between the items of a row or column. */
@Composable
fun Spacing(modifier: Modifier) {
    Spacer(modifier)
}
