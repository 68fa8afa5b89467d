/*
 * Draws a full-width clickable label with a title and optional trailing content on the left and a
 * tinted chevron pinned to the right edge. One dimension resource sets the padding, the chevron's
 * size and, through fontSizeResource, the title's font size, so changing it rescales the whole
 * label. Text and chevron take their colors separately from SelectionLabelColors.
 */
package app.stepper

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import app.helpers.fontSizeResource
import theme.AppTheme

@Composable
fun SelectionLabel(
    modifier: Modifier = Modifier,
    title: String,
    trailingContent: @Composable () -> Unit = SectionLambdas.sectionContent,
    @DimenRes dimenRes: Int = R.dimen.dp_14,
    colors: SelectionLabelColors = SelectionLabelColors(
        AppTheme.colors.primary,
        AppTheme.colors.secondary
    ),
    fontWeight: FontWeight = FontWeight.SemiBold,
    onClick: () -> Unit
) {
    // The whole Box is the click target, so a tap on the title, the trailing content or the
    // chevron calls onClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable {onClick.invoke()},
        contentAlignment = Alignment.TopStart
    ) {
        // The Row and the chevron are both children of the Box and are placed by align, not laid
        // out side by side.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(dimensionResource(dimenRes))
        ) {
            Text(text = title,
                color = colors.text,
                fontSize = fontSizeResource(dimenRes),
                fontWeight = fontWeight)
            // Trailing content is drawn directly after the title inside the same padded Row.
            trailingContent.invoke()
        }
        // ColorFilter.tint applies colors.image to the chevron drawable.
        Image(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = stringResource(R.string.right_chevron),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(dimensionResource(dimenRes))
                .size(dimensionResource(dimenRes)),
            colorFilter = ColorFilter.tint(colors.image)
        )
    }
}
