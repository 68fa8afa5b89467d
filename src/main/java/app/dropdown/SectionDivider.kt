package app.dropdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Source form of the lowered Divider.composeWithPadding in Divider.java: same layout, strings,
 * resources and callbacks. The gap between two sections of the cart, as its modifier sizes it
 * (the lowered code emits a spacer sized by SizeKt.k = size).
 */
@Composable
fun Divider(modifier: Modifier) {
    Spacer(modifier = modifier)
}
