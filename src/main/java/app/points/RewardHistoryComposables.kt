/*
 * Draws reward history: a filter header, a placeholder for when there is no activity, and a list
 * of dated transactions whose sections expand to show bonus cash details. RewardHistoryList turns
 * each transaction in the state's history into an expandable section keyed by its date. Each
 * section header flips its expansion flag through DateExpandToggle and passes the tapped date up.
 * RewardFilterSection picks its layout by filter: AVAILABLE and PENDING show totals through
 * BonusSectionHeader, and PENDING adds PendingWarningBanner when its total parses to a positive
 * amount.
 */
package app.points

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.sections.ExpandableLazyColumn
import app.compose.sections.ExpandableSection
import app.message.InlineMessageWithList
import app.rewards.history.RewardHistoryDetailsState
import app.rewards.history.RewardHistoryFilter
import app.ui2.AlertType
import com.eldenex.android.R
import java.util.Date

/**
 * Shows a label and its value on one row, with ": " appended to the label; the value uses the
 * dp_18 size and extra bold, while the label uses dp_12 and bold.
 */
@Composable
internal fun BonusSectionHeader(
    modifier: Modifier,
    headerText: String,
    bonus: String
) {

    // Both texts are centered together on the row; the caller's modifier is extended with full
    // width and dp_8 padding at top and bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.dp_8),
                bottom = dimensionResource(id = R.dimen.dp_8)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = headerText + ": ",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colors.onSurface,
            fontSize = dimensionResource(id = R.dimen.dp_12).value.sp,
            fontWeight = FontWeight.Bold
        )


        Text(
            text = bonus,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colors.onSurface,
            fontSize = dimensionResource(id = R.dimen.dp_18).value.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

@Composable
internal fun RewardFilterSection(
    modifier: Modifier,
    state: RewardHistoryDetailsState,
    filter: RewardHistoryFilter
) {
    // The label comes from the filter's own string resource and is used by every branch below.
    val headerLabel = stringResource(filter.headerLabelText)
    val history = state.history

    when (filter) {
        RewardHistoryFilter.AVAILABLE,
        RewardHistoryFilter.PENDING -> {

            Column {

                val totalText = history.transactionsTotalText

                BonusSectionHeader(modifier, headerLabel, totalText)

                // Only AVAILABLE adds a second row for the bonus cash total; PENDING shows just
                // its transactions total.
                if (filter == RewardHistoryFilter.AVAILABLE) {
                    BonusSectionHeader(modifier, stringResource(R.string.total_bonus_cash), history.totalBonusCashText)
                }

                // The total is trimmed and one leading "$" removed before parsing, so " $12.50"
                // gives 12.5 and shows the banner, while "$0.00" gives 0.0 and shows none.
                if (filter == RewardHistoryFilter.PENDING) {
                    // A text that is not a number counts as no pending amount
                    val amount = totalText.trim().removePrefix("$").toDoubleOrNull() ?: 0.0

                    // A negative parsed amount also leaves the banner hidden.
                    if (amount > 0.0) {
                        PendingWarningBanner()
                    }
                }
            }
        }

        else -> {
            // Any other filter gets only a centered italic label, with the same dp_8 vertical
            // padding as the bonus rows.
            Text(
                text = headerLabel,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.dp_8),
                        bottom = dimensionResource(id = R.dimen.dp_8)
                    ),
                color = MaterialTheme.colors.onSurface,
                fontSize = dimensionResource(id = R.dimen.dp_12).value.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Stacks a divider, the filter's own drawable, a shared no-activity title and the filter's own
 * explanatory text, all centered.
 */
@Composable
internal fun EmptyHistoryState(filter: RewardHistoryFilter) {
    Column(
        verticalArrangement = Arrangement.Center
    ) {
        Divider(thickness = dimensionResource(id = R.dimen.dp_1))

        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(id = filter.noActivityDrawable),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dp_34))
                .wrapContentSize(Alignment.Center)
        )
        Text(
            text = stringResource(id = R.string.rewards_no_activity),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dp_13)),
            color = MaterialTheme.colors.onSurface,
            fontSize = dimensionResource(id = R.dimen.dp_22).value.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = filter.noActivityText),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.dp_50),
                    top = dimensionResource(id = R.dimen.dp_6),
                    end = dimensionResource(id = R.dimen.dp_50)
                ),
            color = MaterialTheme.colors.onSurface,
            fontSize = dimensionResource(id = R.dimen.dp_14).value.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * onDateSelected defaults to a no-op, so a caller may ignore date taps and sections still expand
 * and collapse.
 */
@Composable
internal fun RewardHistoryList(
    state: RewardHistoryDetailsState,
    onDateSelected: (Date) -> Unit = {}
) {
    val history = state.history
    // This one resolved filter sets the header content, spinner color and row layout for every
    // section.
    val filter = RewardHistoryFilter.findByFilter(history.filter)

    // A section's key is its date's toString; its expandable rows are the bonus cash details, and
    // a date missing from state.errors counts as no error.
    val sections = history.transactions.map { transaction ->
        ExpandableSection(
            key = transaction.date.toString(),
            item = transaction,
            expandableItems = transaction.bonusCashDetails,
            error = state.errors[transaction.date] ?: false
        )
    }

    // Each header gets its section and the expanded state holder; the flag's current value goes to
    // ExpiryFilterContent alongside the toggle that flips it.
    ExpandableLazyColumn(
        sections = sections,
        header = { section, expanded ->
            val onToggle = remember(expanded, onDateSelected) {
                // Remembered by the state holder and callback, so a new toggle is built only when
                // either changes, not on every recomposition.
                DateExpandToggle(expanded, onDateSelected)
            }
            ExpiryFilterContent(filter, section.item, expanded.value, onToggle)
        },
        loadingIndicator = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dp_48))
                    .padding(
                        top = dimensionResource(id = R.dimen.dp_8),
                        bottom = dimensionResource(id = R.dimen.dp_8)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The spinner takes its color from the active filter's color resource.
                CircularProgressIndicator(color = colorResource(filter.color))
            }
        },
        detail = { detail ->
            RewardHistoryItem(Modifier.fillParentMaxWidth(), detail, filter)
        }
    )
}

/**
 * An information-type inline message with the pending warning text, with dp_16 padding at start,
 * end and bottom and none at the top.
 */
@Composable
internal fun PendingWarningBanner() {
    InlineMessageWithList(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.dp_16),
            end = dimensionResource(R.dimen.dp_16),
            bottom = dimensionResource(R.dimen.dp_16)
        ),
        type = AlertType.INFORMATION,
        message = stringResource(R.string.pending_warning_message)
    )
}
