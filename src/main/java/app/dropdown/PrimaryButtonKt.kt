/*
 * Builds a pill-shaped primary button in two overloads that differ only in how the caption
 * arrives. PrimaryButtonRes carries a string resource id that is resolved with stringResource
 * during composition, while PrimaryButtonStr carries a ready string. Both pass icons, caption and
 * text style to ButtonContent, which lays them out in one vertically centred row. The default
 * colours read appColors() for the enabled and disabled backgrounds, and the default text style
 * comes from buttonTextStyle called with Color.Transparent.
 */
package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.eldenex.android.R
import androidx.compose.foundation.layout.Spacer
import styles.buttonTextStyle
import theme.appColors

@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    resource: PrimaryButtonRes,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = appColors().buttonBackground,
        disabledBackgroundColor = appColors().disabled
    ),
    textStyle: TextStyle = buttonTextStyle(Color.Transparent),
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = colors
    ) {
        // The resource id is turned into text here, at composition, rather than being stored as a
        // string.
        ButtonContent(resource.leadingIcon, resource.trailingIcon, stringResource(resource.text), textStyle)
    }
}

@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    resource: PrimaryButtonStr,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = appColors().buttonBackground,
        disabledBackgroundColor = appColors().disabled
    ),
    textStyle: TextStyle = buttonTextStyle(Color.Transparent),
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = colors
    ) {
        // Same body as the resource overload, except that the string is used as given with no
        // lookup.
        ButtonContent(resource.leadingIcon, resource.trailingIcon, resource.text, textStyle)
    }
}

/**
 * Both overloads share this layout. A null icon drops both its image and its 4 dp spacer, so a
 * text-only button gets no stray gap.
 */
@Composable
public fun ButtonContent(leadingIcon: Int?, trailingIcon: Int?, text: String, textStyle: TextStyle) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (leadingIcon != null) {
            // Each icon is tinted with appColors().icon whatever the drawable's own colours are,
            // and it carries no content description.
            Image(
                painterResource(leadingIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(appColors().icon)
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.dp_4))
            )
        }
        // maxLines = 1 keeps the caption on one line, so longer text is cut off rather than
        // wrapped.
        Text(
            text = text,
            maxLines = 1,
            style = textStyle,
        )
        if (trailingIcon != null) {
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.dp_4))
            )
            Image(
                painterResource(trailingIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(appColors().icon)
            )
        }
    }
}
