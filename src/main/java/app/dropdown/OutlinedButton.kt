/*
 * A top-level composable that wraps Material's OutlinedButton with rounded corners and a one-size
 * border in borderColor, showing buttonText as its only content.
 */
package app.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme
import com.eldenex.android.R

/**
 * onClick defaults to EmptyAction, so a button given no handler does nothing when tapped.
 */
@Composable
fun OutlinedButton(
    buttonText : String,
    onClick: () -> Unit = EmptyAction,
    fontSize: TextUnit,
    modifier: Modifier,
    fontWeight: FontWeight,
    borderColor: Color = AppTheme.colors.primary,
    contentColor: Color = AppTheme.colors.primary
) {
    // This resolves to Material's OutlinedButton, because named parameters such as shape, border
    // and colors exist only there.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_24)),
        border = BorderStroke(dimensionResource(R.dimen.dp_1), borderColor),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = AppTheme.colors.buttonContent
    ),
    ) {
        // The explicit color here overrides the buttonContent colour from outlinedButtonColors for
        // this Text, so contentColor decides the label colour.
        Text(
            text = buttonText,
            color = contentColor,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}
