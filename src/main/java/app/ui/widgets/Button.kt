/*
 * Draws a small tinted info icon that calls the given callback when tapped.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import com.eldenex.android.R
@Composable
fun ActionButton(onClick: () -> Unit) {
    // Padding comes before size in the chain, so the 16dp size applies inside the 8dp padding.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(dimensionResource(R.dimen.dp_8))
            .size(dimensionResource(R.dimen.dp_16))
    ) {
        // The description comes from string resources so screen readers can announce the icon, and
        // the tint comes from the app theme.
        Icon(
            painter = painterResource(R.drawable.ic_outline_info_24),
            contentDescription = stringResource(R.string.info),
            tint = AppTheme.colors.iconTint
        )
    }
}
