/*
 * Draws the outlined Material share icon, tinted with the theme's secondary colour, with a
 * localized content description so screen readers announce it.
 */
package app.coupon.ui

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

@Composable
internal fun ShareIconContent() {
    Image(
        imageVector = Icons.Outlined.Share,
        contentDescription = stringResource(id = R.string.share),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
    )
}
