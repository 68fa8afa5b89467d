package app.resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.helpers.fontSizeResource

/**
 * A dimension resource as a font size, through [fontSizeResource].
 */
@Composable
fun dimenSp(@DimenRes id: Int): TextUnit = fontSizeResource(id)
