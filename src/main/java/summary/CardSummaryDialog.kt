package summary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
 * A summary block of the place-order screen with an action: the icon beside the bold [cardLabel],
 * the tappable [actionLabel] at the end of that row (it runs [onActionClick]), and below them the
 * [secondaryContent] (the card's brand and last digits).
 */
@Composable
fun CardSummaryDialog(
    modifier: Modifier = Modifier,
    cardLabel: String,
    actionLabel: String,
    onActionClick: () -> Unit,
    @DrawableRes primaryLabelIconRes: Int,
    secondaryContent: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(primaryLabelIconRes), contentDescription = null)
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
            Text(
                text = cardLabel,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                fontSize = AppTheme.fontSizes.button,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = actionLabel,
                modifier = Modifier.clickable(onClick = onActionClick),
                color = AppTheme.colors.primary,
                fontSize = AppTheme.fontSizes.body,
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        secondaryContent()
    }
}
