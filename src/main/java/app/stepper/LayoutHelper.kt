/*
 * Stacks a weighted column of secondary content above a box of main content, both drawn on the
 * theme surface color.
 */
package app.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * Secondary content fills the remaining height above the main content box.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = { /*donothing*/ },
    secondaryContent: @Composable ColumnScope.() -> Unit = { /*donothing*/ }
) {
    // The caller's modifier goes only to the inner Box, not to this outer Column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column whatever height the Box leaves over, so the Box keeps its
        // own measured height at the bottom.
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.surface)
                .weight(1f)
        ) {
            secondaryContent()
        }
        Box(
            modifier = modifier
                .background(color = AppTheme.colors.surface)
        ) {
            content()
        }
    }
}
