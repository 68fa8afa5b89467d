package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppStrings
import theme.AppTheme

/** The theme's shared texts, as the cart screen reads them (`appStrings().errors.generic`). */
@Composable
@ReadOnlyComposable
fun appStrings(): AppStrings = AppTheme.strings
