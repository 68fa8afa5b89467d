package app.resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** Dimension resources read in composables as Dp. */
object DimenResolver {
    @Composable
    fun dimen(@DimenRes id: Int): Dp = dimensionResource(id)
}
