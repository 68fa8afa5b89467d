/*
 * Draws one label as medium-weight text in the theme's onSurface colour, inset by start and top
 * padding read from dimension resources.
 */
package rewards4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import androidx.compose.ui.res.dimensionResource
import app.helpers.fontSizeResource
import app.helpers.DimenLookup

/**
 * Declared on RowScope, so it can only be called inside a Row's content.
 */
@Composable
fun RowScope.DropdownItemLabel(label: String) {
    val textColor = MaterialTheme.colors.onSurface
    val focusModifier = Modifier.wrapContentWidth()
    // Only start and top padding are applied, so the text sits flush on its end and bottom edges.
    val modifier = focusModifier.padding(
        start = dimensionResource(R.dimen.dp_8),
        top = dimensionResource(R.dimen.dp_16),
    )
    // The font size is read from the same dimension resource as the top padding.
    val sizeSp = fontSizeResource(R.dimen.dp_16)
    val fontWeight = FontWeight.Medium
    Text(
        text = label,
        color = textColor,
        modifier = modifier,
        fontSize = sizeSp,
        fontWeight = fontWeight,
    )
}
