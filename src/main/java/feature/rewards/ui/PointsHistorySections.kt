package feature.rewards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.sections.ExpandableSection
import app.email.DateFormats
import app.helpers.fontSizeResource
import app.rewards.history.PointsHistoryFilter
import com.eldenex.android.R
import rewards.history.PointsTransaction
import rewards.history.PointsTransactionDetail
import java.util.Date

/**
 * One capture date of the points history: its points in the filter's colour, the expiry date with
 * the filter's label, and an arrow; a tap calls [onToggle] with the capture date.
 */
@Composable
fun SectionContent(
    filter: PointsHistoryFilter,
    section: ExpandableSection<PointsTransaction, PointsTransactionDetail>,
    isExpanded: Boolean,
    onToggle: (Date) -> Unit,
) {
    val transaction = section.item
    Column(Modifier.fillMaxWidth().clickable { onToggle(transaction.capture) }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = transaction.points.toString(),
                modifier = Modifier.weight(0.3f),
                color = colorResource(filter.pointsColor),
                fontSize = fontSizeResource(R.dimen.dp_16),
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(
                    R.string.label_point_activity_expiry_date,
                    stringResource(filter.expiryDateLabelText),
                    DateFormats.formatDateLong(transaction.expirationDate),
                ),
                modifier = Modifier.weight(0.6f),
                color = MaterialTheme.colors.onSurface,
                fontSize = fontSizeResource(R.dimen.dp_14),
                maxLines = 1,
            )
            Icon(
                painter = painterResource(if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.weight(0.1f),
            )
        }
        Divider()
    }
}

/** One points transaction of an expanded capture date: its description and date, then its points. */
@Composable
fun PointsActivityItem(modifier: Modifier, detail: PointsTransactionDetail, filter: PointsHistoryFilter) {
    Row(modifier = modifier.padding(dimensionResource(R.dimen.dp_16)), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(
                text = detail.description,
                color = MaterialTheme.colors.onSurface,
                fontSize = fontSizeResource(R.dimen.dp_14),
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = DateFormats.formatDateLong(detail.captureDate),
                color = MaterialTheme.colors.onSurface,
                fontSize = fontSizeResource(R.dimen.dp_12),
            )
        }
        Text(
            text = detail.points.toString(),
            color = colorResource(filter.pointsColor),
            fontSize = fontSizeResource(R.dimen.dp_14),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
