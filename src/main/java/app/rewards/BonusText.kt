/*
 * Renders one line of rewards text: a middle phrase in the theme's accent color sits between plain
 * leading and trailing text, in the 16dp rewards style, vertically centered in a row.
 */
package app.rewards

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.eldenex.android.R
import theme.appColors
import typography.rewardsTextStyle

@Composable
fun BonusText(startText: String, accentText: String, endText: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val text = buildAnnotatedString {
            append(startText)
            withStyle(
                style = SpanStyle(
                    color = appColors().accent
                )
            ) {
                // The spaces on both sides of the accent part are added here, so callers pass the
                // three pieces without separating spaces.
                append(" $accentText ")
            }
            append(endText)
        }
        Text(
            text = text,
            style = rewardsTextStyle(size = dimensionResource(id = R.dimen.dp_16))
        )
    }
}
