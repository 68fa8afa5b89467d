package app.points

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.email.DateFormats
import app.helpers.fontSizeResource
import app.rewards.history.RewardHistoryFilter
import com.eldenex.android.R
import rewards.history.RewardTransactionDetail
import java.text.NumberFormat
import java.util.Locale

/**
 * One bonus-cash transaction under an expanded date: where and when it was earned on the left, the
 * amount (kept in cents) in the filter's detail colour on the right.
 */
@Composable
internal fun RewardHistoryItem(modifier: Modifier, detail: RewardTransactionDetail, filter: RewardHistoryFilter) {
    Row(
        modifier = modifier.padding(dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                text = detail.earnDescription.ifBlank { detail.store },
                color = MaterialTheme.colors.onSurface,
                fontSize = fontSizeResource(R.dimen.dp_14),
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = DateFormats.formatDateLong(detail.earnDate),
                color = MaterialTheme.colors.onSurface,
                fontSize = fontSizeResource(R.dimen.dp_12),
            )
        }
        Text(
            text = NumberFormat.getCurrencyInstance(Locale.US).format(detail.earnedAmount / 100.0),
            color = colorResource(filter.bonusDetailColor),
            fontSize = fontSizeResource(R.dimen.dp_14),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
