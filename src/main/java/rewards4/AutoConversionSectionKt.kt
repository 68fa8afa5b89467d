/*
 * Builds the Compose panel where a user picks a points threshold and, optionally, a time frame in
 * months for automatic conversion, then confirms the choice or converts. AutoConversionContent
 * owns two remembered selections, threshold and months, seeded from AutoConversionState. It hands
 * them down as MutableState so ThresholdSection and TimeFrameSection write the dropdown choices
 * back into them. The same selections drive the eligibility note and summary, and in
 * ConversionSlider they decide whether the action button is enabled and what onChange receives.
 * The caller hears about a selection only when that button is pressed, while ConvertButton
 * separately fires onConvert.
 */
package rewards4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.eldenex.android.R
import com.eldenex.feature.rewards.model.AutoConversionState
import theme.AppTheme
import app.helpers.fontSizeResource
import theme.BrandProvider

@Composable
fun AutoConversionContent(
    state: AutoConversionState,
    thresholdItems: List<String>,
    timeFrameItems: List<String>,
    onChange: (threshold: Int, months: Int) -> Unit = { _, _ -> },
    onConvert: () -> Unit = {}
) {
    // Both selections are remembered without keys, so they take their starting values from state
    // only on first composition. A later state with different thresholdPoints or timeFrameInMonths
    // leaves the user's current picks in place. These two holders are the one source of truth
    // shared by the sections, the eligibility check and the action button.
    val thresholdState = remember { mutableStateOf(state.thresholdPoints) }
    val monthState = remember { mutableStateOf(state.timeFrameInMonths) }
    // isUpdateSettings switches both the title and the button label between the enable wording and
    // the update wording, so the two resource pairs must stay in step.
    val strResTitle =
        if (!state.isUpdateSettings) R.string.enable_auto_conversion else R.string.update_settings_auto_conversion
    val strResActionBtnLabel =
        if (!state.isUpdateSettings) R.string.enable_auto_conversion_btn else R.string.update_auto_conversion_btn
    val title = stringResource(strResTitle)
    val actionBtnLabel = stringResource(strResActionBtnLabel)
    // Only the top corners are rounded, using dp_16, and the bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16)
        )
    ) {
        Column(
            Modifier
                .background(AppTheme.colors.background)
                .padding(16.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_20),
                fontWeight = FontWeight.Bold
            )
            // The description is formatted with the brand's rewards currency name.
            // LocalBrand.current must be provided above this composable, because the !! throws
            // when it is null; the expiry text further down has the same requirement.
            Text(
                text = stringResource(
                    R.string.points_auto_convertion_description,
                    stringResource(BrandProvider.LocalBrand.current!!.strings.rewardsCurrency)
                ),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = dimensionResource(R.dimen.dp_8)),
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_12),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            Column(Modifier.fillMaxWidth()) {
                ThresholdSection(thresholdState, thresholdItems)
                // The time-frame picker and its reminder appear only when showPointsExpiryDuration
                // is true. When they are hidden, monthState keeps its seeded value and is still
                // sent through onChange.
                if (state.showPointsExpiryDuration) {
                    TimeFrameSection(monthState, timeFrameItems)
                    Text(
                        text = stringResource(R.string.reminder_to_confirm_auto_convertion_desc),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = dimensionResource(R.dimen.dp_8)),
                        color = AppTheme.colors.textPrimary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // The check uses the live threshold selection, not the saved one, so the note and
            // summary appear or vanish as the user picks. With 1200 total points, choosing 1000
            // shows them and choosing 1500 hides them, and an exact match counts as eligible.
            if (state.totalWellnessPoints >= thresholdState.value) {
                EligiblePointsNote(
                    Modifier
                        .padding(top = 12.dp, bottom = 12.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // The summary reads only state, not the selected threshold, so its figures do not
                // move when the dropdown changes.
                ConversionSummary(state)
            }
            Text(
                text = stringResource(
                    R.string.bonus_cash_expiry_desc,
                    stringResource(BrandProvider.LocalBrand.current!!.strings.rewardsCurrency)
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(R.dimen.dp_16)),
                color = AppTheme.colors.textPrimary,
                fontSize = fontSizeResource(R.dimen.dp_12),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            // The button receives both mutable selections and the original state so it can compare
            // them for enabling and read them when clicked.
            ConversionSlider(
                Modifier
                    .padding(top = dimensionResource(R.dimen.dp_24))
                    .height(dimensionResource(R.dimen.dp_44))
                    .width(dimensionResource(R.dimen.dp_259))
                    .align(Alignment.CenterHorizontally),
                state,
                thresholdState,
                monthState,
                onChange,
                actionBtnLabel
            )
            // This button does not depend on the selections, and pressing it just invokes
            // onConvert with no arguments.
            ConvertButton(
                Modifier
                    .padding(top = dimensionResource(R.dimen.dp_16))
                    .align(Alignment.CenterHorizontally),
                onConvert
            )
        }
    }
}

/**
 * A text-style button with a fixed label whose only job is to forward clicks to onClick, with
 * placement coming from the caller's modifier.
 */
@Composable
fun ConvertButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = stringResource(R.string.convert))
    }
}

/**
 * AutoConversionContent shows this centered note only when the points reach the selected
 * threshold, and the caller supplies its padding and alignment.
 */
@Composable
fun EligiblePointsNote(modifier: Modifier) {
    Text(
        text = stringResource(R.string.eligible_points_will_be_converted),
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        fontSize = fontSizeResource(R.dimen.dp_12),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

/**
 * Renders the primary pill-shaped action button (corner radius dp_100) and reports the current
 * threshold and month selections through onChange when pressed. The label arrives as an already
 * resolved string.
 */
@Composable
fun ConversionSlider(
    modifier: Modifier,
    state: AutoConversionState,
    thresholdState: MutableState<Int>,
    monthState: MutableState<Int>,
    onChange: (threshold: Int, months: Int) -> Unit,
    strResActionBtnLabel: String
) {
    // When updating existing settings the button only becomes active once a selection differs from the saved one.
    var isUpdateEnabled = true
    // With saved values 1000 and 3, selecting 1000 and 6 sets timeFrameChanged, which enables the
    // button, and switching back to 3 disables it again. Outside update mode the button stays
    // enabled.
    if (state.isUpdateSettings) {
        val thresholdChanged = thresholdState.value != state.thresholdPoints
        val timeFrameChanged = monthState.value != state.timeFrameInMonths
        isUpdateEnabled = thresholdChanged || timeFrameChanged
    }
    // The click handler reads both states when the click happens, so onChange gets whatever the
    // dropdowns hold at that moment, threshold first and months second.
    Button(
        onClick = {
            val selectedThresholdMonth = Pair(
                thresholdState.value,
                monthState.value
            )
            onChange(selectedThresholdMonth.first, selectedThresholdMonth.second)
        },
        modifier = modifier,
        enabled = isUpdateEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = dimensionResource(R.dimen.dp_4)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_100)),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground)
    ) {
        Text(text = strResActionBtnLabel)
    }
}

/**
 * Lays out a small equation, my points minus points to convert equals remaining, inside a rounded
 * card, with every figure taken from state.
 */
@Composable
fun ConversionSummary(state: AutoConversionState) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(6.dp))
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp)
        ) {
            // The five columns use weights 2, 1, 2, 1, 2, which total 8. Each number column gets a
            // quarter of the row and each operator column an eighth.
            Column(
                Modifier
                    .weight(2f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = state.totalWellnessPoints.toString(),
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(R.string.my_points),
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_12),
                    fontWeight = FontWeight.Light
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "-",
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                Modifier
                    .weight(2f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = state.pointsToConvert.toString(),
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(R.string.convert),
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_12),
                    fontWeight = FontWeight.Light
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "=",
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                Modifier
                    .weight(2f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The remaining figure is computed here instead of read from state: 1200 total and
                // 1000 to convert shows 200.
                Text(
                    text = (state.totalWellnessPoints - state.pointsToConvert).toString(),
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_14),
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(R.string.remaining),
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_12),
                    fontWeight = FontWeight.Light
                )
            }
        }
    }
}

/**
 * Shows the threshold label and dropdown. The expanded flag lives in this section's own remembered
 * state, and the chosen value is written into the caller's thresholdState.
 */
@Composable
fun ThresholdSection(
    thresholdState: MutableState<Int>,
    thresholdItems: List<String>
) {
    val showThresholdDropDown = remember { mutableStateOf(false) }
    // Integer division drops the fraction, so a selection of 1250 gives 2 and 499 gives 0. The
    // result is passed as the second format argument of the dropdown label.
    val bucketIndex = thresholdState.value / 500
    Text(
        text = stringResource(R.string.convert_when_i_reach),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
        color = AppTheme.colors.textPrimary,
        fontSize = fontSizeResource(R.dimen.dp_16),
        fontWeight = FontWeight.Medium
    )
    // The dropdown reports back through two callbacks: the first stores the expanded flag, and the
    // second parses the chosen item. It takes the text before the first space, or the whole string
    // if there is none, and parses it as an Int. "1000 points" sets 1000, while an item whose
    // leading word is not an integer yields null and leaves the threshold unchanged.
    DropdownSelector(
        stringResource(R.string.threshold_list_item, thresholdState.value, bucketIndex),
        showThresholdDropDown.value,
        thresholdItems,
        { expanded -> showThresholdDropDown.value = expanded },
        { selectedItem ->
            selectedItem.substringBefore(' ').toIntOrNull()?.let { thresholdState.value = it }
        }
    )
}

/**
 * Follows the same label-and-dropdown pattern as ThresholdSection, writing the chosen month count
 * into monthState.
 */
@Composable
fun TimeFrameSection(
    monthState: MutableState<Int>,
    timeFrameItems: List<String>
) {
    Text(
        text = stringResource(R.string.for_how_long),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
        color = AppTheme.colors.textPrimary,
        fontSize = fontSizeResource(R.dimen.dp_16),
        fontWeight = FontWeight.Medium
    )
    val showTimeFrameDropDown = remember { mutableStateOf(false) }
    // The dropdown label is formatted from the current month selection, so picking 6 passes 6 into
    // the months string.
    val monthsString = stringResource(R.string.months, monthState.value)

    // Items are parsed the same way as thresholds: "6 months" sets 6, and an item whose first word
    // is not an integer is ignored. Because the values are read from the item text, timeFrameItems
    // must keep the number as the leading word.
    DropdownSelector(
        monthsString,
        showTimeFrameDropDown.value,
        timeFrameItems,
        { expanded -> showTimeFrameDropDown.value = expanded },
        { selectedItem ->
            selectedItem.substringBefore(' ').toIntOrNull()?.let { monthState.value = it }
        }
    )
}
