package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon image, such as the info icon at the end of the shipping form's email and phone fields:
 * [painter] drawn at its own size, tinted by [colorFilter], read out as [contentDescription].
 */
@Composable
fun IconView(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}
