/*
 * Renders a plain string label in the theme's onSurface color and default font, with caller-chosen
 * weight and modifier.
 */
package app.more.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldenex.android.R

@Composable
internal fun showLabelText(modifier: Modifier, text: String, fontWeight: FontWeight) {
    // The font size reuses the dp_16 dimension's numeric value as sp, so changing that resource
    // also resizes these labels.
    Text(
        modifier = modifier,
        text = text,
        fontSize = dimensionResource(id = R.dimen.dp_16).value.sp,
        color = MaterialTheme.colors.onSurface,
        fontWeight = fontWeight,
        fontFamily = FontFamily.Default
    )
}
