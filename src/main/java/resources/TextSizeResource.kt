package resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.helpers.fontSizeResource

/** A dimension resource as a text size, as the cart item rows read it (dp read as sp). */
@Composable
fun textSizeResource(@DimenRes id: Int): TextUnit = fontSizeResource(id)
