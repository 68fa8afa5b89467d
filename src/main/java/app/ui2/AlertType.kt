package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.eldenex.android.R
import theme.AppTheme

/**
 * Describes the type of alert and its color
 *
 * @param icon content pertaining to the type of alert
 * @param contentDescription a slice of copy used for accessibility
 */
enum class AlertType(
    @DrawableRes val icon: Int,
    @StringRes val contentDescription: Int
) {
    /**
     * Each entry pairs an icon with a spoken label for accessibility. A new entry also needs a
     * branch in color.
     */
    ERROR(icon = R.drawable.ic_error, contentDescription = R.string.error),
    SUCCESS(icon = R.drawable.ic_success, contentDescription = R.string.success),
    INFORMATION(icon = R.drawable.ic_info_tooltip, contentDescription = R.string.information),
    WARNING(icon = R.drawable.ic_warning, contentDescription = R.string.warning);

    /**
     * This is a Composable getter because it reads AppTheme, so it can only be read inside
     * composition.
     */
    val color @Composable get() = when (this) {
        ERROR -> AppTheme.colors.error
        SUCCESS -> AppTheme.colors.success
        INFORMATION -> AppTheme.colors.information
        WARNING -> AppTheme.colors.warning
    }
}
