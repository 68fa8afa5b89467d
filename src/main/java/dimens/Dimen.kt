package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.helpers.fontSizeResource

/** A dimension resource as a text size (dp read as sp), for the offer cards' text. */
@Composable
fun dimen(@DimenRes id: Int): TextUnit = fontSizeResource(id)
