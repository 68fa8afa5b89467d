/*
 * Shows a rounded, tappable card row with a barcode icon and a label. The tap goes to the caller
 * through onClick.
 */
package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.eldenex.android.R
import theme.AppTheme

/**
 * The Surface is clipped to 12dp corners, so the row's background is cut to the same shape. In the
 * row's modifier chain, clickable comes after the 16dp padding, so taps on that padding miss the
 * target.
 */
@Composable
fun RewardsCard(
    enabled: Boolean,
    onClick: () -> Unit = {},
) {
// Barcode Card
    Surface(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))),
    ) {
// Inner content padding
        Row(
            modifier = Modifier
                .background(color = AppTheme.colors.cardBackground)
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16),
                    bottom = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_16),
                ).clickable(onClick = onClick)
                .fillMaxWidth(),
        ) {
            // The icon has its own content description, so screen readers announce it as well as
            // the label.
            Image(
                painter = painterResource(R.drawable.ic_barcode_alt),
                contentDescription = stringResource(R.string.rewards_barcode_description),
            )
            // CenterVertically lines the label up with the middle of the icon, and the 8dp
            // horizontal padding keeps the label apart from the icon.
            Text(
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.dp_8))
                        .align(Alignment.CenterVertically),
                text = stringResource(R.string.view_rewards_card_label),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
