package app.helpers

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.TextUnit

/** Sizes and alpha for the product rows: dimension resources as text sizes, and a faded modifier. */
object DimenLookup {
    /** [modifier] drawn at [alpha] (0 transparent, 1 opaque). */
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** A dimension resource as a text size (dp read as sp). */
    @Composable
    fun textSize(@DimenRes id: Int): TextUnit = fontSizeResource(id)
}
