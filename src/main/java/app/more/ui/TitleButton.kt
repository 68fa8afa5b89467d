/*
 * Renders a full-width pill-shaped button whose label, fill, outline and text color all come from
 * the caller, and calls onClick when pressed.
 */
package app.more.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.helpers.fontSizeResource
import app.typography.appTextStyle
import com.eldenex.android.R.dimen

@Composable
fun TitleButton(
    title: String,
    textColor: Color,
    backgroundColor: Color,
    strokeColor: Color,
    onClick: () -> Unit
) {
    val dp16 = dimensionResource(dimen.dp_16)
    val dp48 = dimensionResource(dimen.dp_48)
    val dp24 = dimensionResource(dimen.dp_24)
    val dp1 = dimensionResource(dimen.dp_1)

    // The clip and the border use the same 24 radius, which is half the 48 height, so the ends are
    // fully round. The 16 vertical padding comes before height in the chain, so it sits outside
    // the 48.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = 0.dp, end = 0.dp, top = dp16, bottom = dp16)
            .fillMaxWidth(1f)
            .height(dp48)
            .clip(RoundedCornerShape(dp24))
            .border(
                width = dp1,
                color = strokeColor,
                shape = RoundedCornerShape(dp24)
            ),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    ) {
        // textColor is passed both directly and inside the style. The direct color parameter of
        // Compose Text takes precedence over the color in the style.
        Text(
            text = title,
            color = textColor,
            style = appTextStyle(textColor, fontSizeResource(dimen.dp_14))
        )
    }
}
