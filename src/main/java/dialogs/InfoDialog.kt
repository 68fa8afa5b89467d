package dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import theme.AppTheme

/**
 * An information block of a summary screen: an icon (tappable through onIconClick) beside a bold
 * title, then the optional description text, the optional description composable and the
 * content.
 */
object InfoDialog {
    @Composable
    fun showDialog(
        modifier: Modifier = Modifier,
        title: String,
        @DrawableRes iconResId: Int? = null,
        description: String? = null,
        sideActionText: String? = null,
        onSideAction: () -> Unit = {},
        onIconClick: () -> Unit = {},
        descriptionComposable: (@Composable () -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit = {},
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (iconResId != null) {
                    Image(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier.clickable(onClick = onIconClick),
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                }
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    fontSize = AppTheme.fontSizes.button,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                // The block's own action (the shipping address's edit link) ends the title row.
                if (sideActionText != null) {
                    Text(
                        text = sideActionText,
                        modifier = Modifier.clickable(onClick = onSideAction),
                        color = AppTheme.colors.primary,
                        fontSize = AppTheme.fontSizes.body,
                    )
                }
            }
            if (description != null) {
                Text(text = description, color = AppTheme.colors.bodyText, fontSize = AppTheme.fontSizes.body)
            }
            descriptionComposable?.invoke()
            content()
        }
    }
}
