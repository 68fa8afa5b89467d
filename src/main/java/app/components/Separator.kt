package app.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A thin line in the theme's divider colour that parts two blocks of content.
 */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = AppTheme.colors.divider)
}
