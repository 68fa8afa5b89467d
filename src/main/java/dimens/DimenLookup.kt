package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/** Dimension resources read as text sizes in the review cards and the rewards join card. */
object DimenLookup {
    /** A dimension resource as a font size (dp read as sp). */
    @Composable
    fun fontSizeResource(@DimenRes id: Int): TextUnit = app.helpers.fontSizeResource(id)
}
