/*
 * Holds the shared content of ImageBox's retry button: a centered column with the reload label
 * above a small reload icon, both in the brand accent color. It is stored once in the object, so
 * RetryButton passes the same lambda on every composition.
 */
package app.imagebox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import theme.brandColors
object ImageBoxDefaults {
    // Content of the reload button shown when the image failed to load.
    val reloadButtonLambda: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label and the icon's content description use the same string resource.
            Text(
                text = stringResource(id = R.string.reload_image),
                color = brandColors.accent
            )
            // Fixed gap from the dp_8 dimension resource between the label and the icon.
            Spacer(Modifier.size(dimensionResource(id = R.dimen.dp_8)))
            // Sized by the dp_16 dimension resource and tinted by a color filter, so the icon
            // matches the label whatever colors the drawable has.
            Image(
                painter = painterResource(id = R.drawable.ic_reload),
                contentDescription = stringResource(id = R.string.reload_image),
                modifier = Modifier.size(dimensionResource(id = R.dimen.dp_16)),
                colorFilter = ColorFilter.tint(brandColors.accent)
            )
        }
    }
}
