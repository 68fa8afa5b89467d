/*
 * Draws a full-width white button, 50 dp tall, with a 1 dp black outline and 32 dp rounded
 * corners. When an icon resource id is given, its image sits in a fixed 65 by 32 dp box. A label
 * follows the image only if optionNames has an entry for that same id. With a null icon the button
 * has no content but still fires onClick.
 */
package app.dropdown

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import androidx.compose.ui.graphics.Color
import options.optionNames

/**
 * Bordered rounded button showing only an optional image; a null icon leaves it empty.
 * A payment mark (PayPal) has its name beside it, as the plain placeholder carries no word.
 */
@Composable
public fun IconButton(
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit = {}
) {
    // The stroke only bundles width and colour for the border modifier below; Button itself is not
    // passed a border.
    val borderStroke = BorderStroke(
        width = dimensionResource(R.dimen.dp_1),
        color = Color.Black
    )
    // This radius is used only for the border; the clip builds an equal 32 dp shape, so the
    // outline and the clipped surface follow the same curve.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_32))
    Button(
        onClick,
        modifier = Modifier.height(dimensionResource(R.dimen.dp_50)).fillMaxWidth(1f)
            .border(
                width = borderStroke.width,
                brush = borderStroke.brush,
                shape = shape
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_32))),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_65))
                    .height(dimensionResource(R.dimen.dp_32))
            )
            // optionNames is keyed by the drawable id itself; a missing key gives null and no
            // Text, while a hit resolves the stored string resource and adds 8 dp start padding.
            optionNames[icon]?.let { Text(stringResource(it), Modifier.padding(start = dimensionResource(R.dimen.dp_8))) }
        }
    }
}
