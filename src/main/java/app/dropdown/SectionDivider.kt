package app.dropdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The gap between two sections of the cart, as tall as its modifier makes it (the lowered
 * Divider.composeWithPadding emits the same spacer).
 */
@Composable
fun Divider(modifier: Modifier) {
    Spacer(modifier = modifier)
}
