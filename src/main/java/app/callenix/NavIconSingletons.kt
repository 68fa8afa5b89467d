/*
 * Provides the back and close contents that the auth top bar places inside its IconButtons. Each
 * is a single shared composable lambda whose label comes from string resources.
 */
package app.callenix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.appColors
import com.eldenex.android.R

object NavIconSingletons {

    /**
     * Pairs a back arrow tinted with the primary color and a text label in the same color,
     * separated by a small start padding. The font size is fixed at 17 sp and is not read from a
     * dimension resource.
     */
    val backButtonContent: @Composable () -> Unit = {
        Row {
            Icon(Icons.Filled.ArrowBackIosNew, stringResource(R.string.back_arrow), tint = appColors().primary)
            Text(
                stringResource(R.string.txt_back),
                Modifier.padding(start = dimensionResource(R.dimen.dp_2)),
                color = appColors().primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Keeps the default icon tint, unlike the back content, which uses the primary color.
     */
    val closeButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.close_icon))
    }
}
