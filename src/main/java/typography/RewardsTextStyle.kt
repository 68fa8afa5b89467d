package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** Text of the rewards balance lines: the theme's primary text colour at [size] (a dimension read as sp). */
@Composable
fun rewardsTextStyle(size: Dp): TextStyle =
    TextStyle(color = AppTheme.colors.textPrimary, fontSize = with(LocalDensity.current) { size.toSp() })
