/*
 * Renders one tappable summary row for a bonus transaction under a reward-history filter.
 * ExpiryFilterContent stacks a fixed-height column holding a row (dollar amount, thin vertical
 * divider, expiry-date label, arrow from ExpandArrowIcon) above a horizontal divider. The filter
 * picks the styling: strike-through for EXPIRED, colour and weight for EXPIRING_SOON, the amount
 * colour and the label text. The caller keeps the expand state and passes it in as isArrowUp, and
 * a tap hands the transaction's date back through onCalenderClick.
 */
package app.points

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import rewards.history.BonusTransHistoryDataList
import app.helpers.fontSizeResource
import app.rewards.history.RewardHistoryFilter
import app.email.DateFormats.formatDateLong
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Declared on RowScope because weight is only available inside a Row, so this can only be called
 * from one.
 */
@Composable
fun RowScope.ExpandArrowIcon(isArrowUp: Boolean) {
    // The 0.2 weight matches the amount column, so amount and arrow take equal widths on either
    // side of the 0.6 label.
    Icon(
        painter = painterResource(id =  if(isArrowUp) com.eldenex.android.R.drawable.ic_arrow_up
        else com.eldenex.android.R.drawable.ic_arrow_down ) ,
        contentDescription = null,
        modifier = Modifier
            .weight(0.2f)
            .padding(dimensionResource(id = com.eldenex.android.R.dimen.dp_16))
            .wrapContentSize(Alignment.Center)
    )
}

/**
 * With the default onCalenderClick the row still shows click feedback but does nothing.
 */
@Composable
fun ExpiryFilterContent(
    filter: RewardHistoryFilter,
    transactionList: BonusTransHistoryDataList,
    isArrowUp: Boolean,
    onCalenderClick: (Date) -> Unit = {},
) {

    // A US currency formatter, so amounts always show dollar signs and two decimals whatever the
    // device locale.
    val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    // The fixed height plus centred wrapping keeps every entry the same height in a list, with the
    // content centred vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = com.eldenex.android.R.dimen.dp_56))
            .wrapContentSize(Alignment.Center)
            .clickable { onCalenderClick(transactionList.date) },
    ) {
        // Min intrinsic height caps the row at its tallest child, so the fillMaxHeight divider
        // inside it matches the text rather than growing without bound.
        Row( modifier = Modifier
            .height(IntrinsicSize.Min)
            ,
            horizontalArrangement = Arrangement.Center
            , verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.SemiBold,
                            // Expired amounts are shown struck through
                            textDecoration = if(filter == RewardHistoryFilter.EXPIRED) TextDecoration.LineThrough else TextDecoration.None
                        )
                    ) {
                        // Example: totalAmount 1250 becomes 12.5, which the formatter renders as
                        // "$12.50".
                        append(

                            // The amount is kept in cents
                            formatter.format(transactionList.totalAmount / 100.0),

                            )
                    }
                }, modifier = Modifier
                    .weight(0.2f)
                    .wrapContentSize(Alignment.Center),
                color = colorResource(id = filter.bonusColor),
                fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_16),
                textAlign = TextAlign.Center,

                )
            // The divider's fixed 2.dp width sits outside the weighted share, so the three
            // weighted children split the remaining width 0.2 : 0.6 : 0.2.
            Divider(
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .width(2.dp)
                    .padding(
                        top = dimensionResource(id = com.eldenex.android.R.dimen.dp_16),
                        bottom = dimensionResource(id = com.eldenex.android.R.dimen.dp_16),
                    )
            )

            // The filter supplies its own label resource, which is inserted with the
            // long-formatted date into the shared expiry-date template.
            val expiryDateLabel = stringResource(id = filter.expiryDateLabelText)
            // maxLines 1 keeps the row from growing taller when the label is long.
            Text(
                text = stringResource(

                    com.eldenex.android.R.string.label_point_activity_expiry_date,
                    expiryDateLabel, formatDateLong(transactionList.date)
                ),
                modifier = Modifier
                    .weight(0.6f)
                    .padding(dimensionResource(id = com.eldenex.android.R.dimen.dp_16)),
                color = if(filter == RewardHistoryFilter.EXPIRING_SOON) colorResource(id = com.eldenex.android.R.color.expiring) else MaterialTheme.colors.primaryVariant,
                fontSize = fontSizeResource(com.eldenex.android.R.dimen.dp_14),
                fontWeight = if(filter == RewardHistoryFilter.EXPIRING_SOON) FontWeight.W500 else FontWeight.W400,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )

            // The arrow only reflects the state passed in; tapping it runs the same column click
            // as the rest of the row.
            ExpandArrowIcon(isArrowUp)

        }
        // A full-width separator below the row, inset at both ends, divides this entry from the
        // next.
        Divider(

            modifier = Modifier
                .padding(

                    start = dimensionResource(id = com.eldenex.android.R.dimen.dp_8),
                    end = dimensionResource(id = com.eldenex.android.R.dimen.dp_8),
                )


        )
    }

}
