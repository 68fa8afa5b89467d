package rewards4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.components.ColumnSpacer
import com.eldenex.android.R

/**
 * Source form of the lowered Content in RewardOptions.kt (called as RewardOptions by the rewards
 * panel): same layout, strings, resources and callbacks. Two equally weighted columns, digital
 * coupons and weekly ad, each clickable as a whole, with a 16 dp spacer between them; [enabled] is
 * not read.
 */
@Composable
fun RewardOptions(
    enabled: Boolean,
    onDigitalCouponsClick: () -> Unit,
    onWeeklyAdClick: () -> Unit,
) {
    Row {
        Column(Modifier.weight(1f, true).clickable(onClick = onDigitalCouponsClick)) {
            IconLabel(R.drawable.ic_digital_coupons, stringResource(R.string.digital_coupon))
        }
        ColumnSpacer(Modifier.padding(end = dimensionResource(R.dimen.dp_16)))
        Column(Modifier.weight(1f, true).clickable(onClick = onWeeklyAdClick)) {
            IconLabel(R.drawable.ic_weekly_ad, stringResource(R.string.weekly_ad))
        }
    }
}
