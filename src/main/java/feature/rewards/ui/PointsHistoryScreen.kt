/*
 * Draws the points history for one filter. The header shows a points total only for the available
 * filter; below it comes either an expandable list with one section per transaction or an
 * empty-state panel. Each list section pairs a transaction with the detail rows loaded for its
 * capture date and an error flag, and the list gets a spinner tinted with the filter's colour.
 * Tapping a section header flips its expanded state and then passes the date to the callback
 * supplied by the caller.
 */
package feature.rewards.ui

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
import com.eldenex.android.R
import app.compose.sections.ExpandableLazyColumn
import app.compose.sections.ExpandableSection
import app.rewards.history.PointsHistoryDetailsState
import app.rewards.history.PointsHistoryFilter
import theme.appColors
import app.helpers.fontSizeResource
import java.util.Date

/**
 * Empty state for a filter with no transactions: a divider, the filter's own picture, a shared
 * heading and the filter's own message. The picture and the message are read from the filter, so
 * each filter needs its own drawable and string resources.
 */
@Composable
fun NoActivityContent(filter: PointsHistoryFilter) =
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        Divider(thickness = dimensionResource(R.dimen.dp_1))

        // A null content description marks the picture as decorative for accessibility services.
        // fillMaxWidth followed by wrapContentSize centres the image across the full width.
        Image(
            painter = painterResource(filter.noActivityDrawable),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_34))
                .wrapContentSize(Alignment.Center),
        )

        Text(
            stringResource(R.string.rewards_no_activity),
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_13)),
            color = appColors().actionableText,
            fontSize = fontSizeResource(R.dimen.dp_22),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The side padding narrows this message, so longer text wraps into a centred block below
        // the heading.
        Text(
            stringResource(filter.noActivityText),
            Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.dp_6),
                    start = dimensionResource(R.dimen.dp_50),
                    end = dimensionResource(R.dimen.dp_50),
                ),
            color = appColors().actionableText,
            fontSize = fontSizeResource(R.dimen.dp_14),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }

/**
 * Builds one expandable section per transaction, keyed by the string form of its capture date. The
 * expandable items stay null until state.details holds an entry for that date. A date with no
 * entry in state.errors counts as having no error.
 */
@Composable
fun PointsHistoryList(
    state: PointsHistoryDetailsState,
    onToggleExpanded: (Date) -> Unit = {},
) {
    val filter = state.history.filter
    val transactions = state.history.transactions

    // Maps the domain filter back to the UI filter, whose colour is used by the spinner, the
    // section headers and the activity rows.
    val current = PointsHistoryFilter.findByDomain(filter)
    val sections = transactions.map {
        ExpandableSection(
            key = it.capture.toString(),
            item = it,
            expandableItems = state.details[it.capture]?.transactions,
            error = state.errors[it.capture] ?: false,
        )
    }
    // The toggle action is remembered against the section's expanded state and the callback.
    // Recomposition reuses the same object unless either of those changes.
    ExpandableLazyColumn(
        sections = sections,
        header = { section, expanded ->
            val isExpanded = expanded.value
            SectionContent(
                current,
                section,
                isExpanded,
                remember(expanded, onToggleExpanded) { ToggleExpandedAction(expanded, onToggleExpanded) }
            )
        },
        loadingIndicator = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dp_48))
                    .padding(
                        top = dimensionResource(R.dimen.dp_8),
                        bottom = dimensionResource(R.dimen.dp_8),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner tint comes from the current filter's colour resource.
                CircularProgressIndicator(color = colorResource(current.color))
            }
        },
        detail = { detail ->
            PointsActivityItem(Modifier.fillParentMaxWidth(), detail, current)
        }
    )
}

/**
 * Only AVAILABLE gets a row with the label and the history's total points. Every other filter
 * shows just the label, centred and in italics.
 */
@Composable
fun SectionHeader(
    modifier: Modifier,
    state: PointsHistoryDetailsState,
    filter: PointsHistoryFilter,
) {
    // The label resource is resolved once, before the branch, so both branches show the same text.
    val labelText = stringResource(filter.headerLabelText)
    when (filter) {
        PointsHistoryFilter.AVAILABLE -> {
            // totalPoints is drawn as plain text through string interpolation, so it appears with
            // no grouping or formatting.
            val count = state.history.totalPoints
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.dp_8),
                        bottom = dimensionResource(R.dimen.dp_8),
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // buildString appends a colon and space to the label. For a label X and a
                // totalPoints of 120, the row reads "X: 120", with the number in the larger 18
                // size and the label in 12. Both texts are vertically centred so the two sizes
                // line up.
                Text(
                    buildString { append(labelText); append(": ") },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = appColors().actionableText,
                    fontSize = fontSizeResource(R.dimen.dp_12),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    "$count",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = appColors().actionableText,
                    fontSize = fontSizeResource(R.dimen.dp_18),
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        else -> Text(
            labelText,
            modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.dp_8),
                    bottom = dimensionResource(R.dimen.dp_8),
                ),
            color = appColors().actionableText,
            fontSize = fontSizeResource(R.dimen.dp_12),
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}
