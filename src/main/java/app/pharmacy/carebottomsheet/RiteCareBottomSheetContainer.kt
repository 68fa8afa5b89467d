/*
 * Shows a care reminder as a bottom sheet card built from the view model's UI state: a header with
 * a remote image, heading and close icon, a description, a checkbox beside text and an optional
 * link, and a primary button. The collected state is read everywhere, and the same regex turns the
 * HTML fields into plain text. A local checkbox flag, true at first, decides whether the button is
 * enabled and how its text is coloured. Close and button taps only call back to the caller. On
 * first composition the sheet asks the view model to mark the reminder at reminderIndex as viewed.
 */
package app.pharmacy.carebottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import app.dropdown.PrimaryButtonStr
import app.dropdown.PrimaryButton
import com.eldenex.android.R
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import image.RemoteImage
import app.helpers.fontSizeResource
import app.typography.appTextStyle
import theme.AppTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * The model default comes from Hilt, scoped to the nearest ViewModelStoreOwner. Because model
 * comes before the required reminderIndex, a caller that leaves out model must pass reminderIndex
 * by name. reminderIndex is used only to mark the reminder as viewed, and both callbacks do
 * nothing by default.
 */
@Composable
fun RiteCareBottomSheetContainer(
    model: CareReminderViewModel = hiltViewModel(),
    reminderIndex: Int,
    onPrimaryClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // The URI handler comes from the composition, so links open through whatever handler the
    // surrounding host provides.
    val learnMoreUri = LocalUriHandler.current
    // Each new uiState value recomposes this function, so the image, texts, link and button label
    // always show the latest state.
    val state = model.uiState.collectAsState()
    // This flag is the checkbox value and also enables the primary button. It starts checked, so
    // the button is usable at once, and it returns to true whenever the sheet leaves and re-enters
    // composition.
    val learnMoreLoader = remember { mutableStateOf(true) }

    // Only the top corners are rounded, so the bottom edge stays square.
    val shape = RoundedCornerShape(
        topStart = dimensionResource(R.dimen.dp_16),
        topEnd = dimensionResource(R.dimen.dp_16)
    )

    Surface(shape = shape) {
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.dp_15),
                bottom = dimensionResource(R.dimen.dp_16)
            )
        ) {
            Row(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_14)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is a fixed 40 by 40 square with crossfade off, so it appears without a
                // fade when the URL loads.
                RemoteImage(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_40))
                        .height(dimensionResource(R.dimen.dp_40)),
                    url = state.value.image.path,
                    contentDescription = stringResource(R.string.bottom_sheet_image_description),
                    crossfade = false
                )
                // weight(1f) lets the heading take all the width left over, which pushes the close
                // icon to the row's end and wraps long headings instead of squeezing the icon.
                Text(
                    text = state.value.heading,
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.dp_6))
                        .weight(1f),
                    style = appTextStyle(
                        color = AppTheme.colors.textPrimary,
                        fontSize = fontSizeResource(R.dimen.dp_22),
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The row centres its children vertically, but align(Alignment.Top) keeps this
                // icon at the top when the heading wraps onto several lines.
                Image(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.dp_16))
                        .align(Alignment.Top)
                        .clickable { onCloseClick() },
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                )
            }
            Divider(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_10)),
                color = AppTheme.colors.divider,
                thickness = dimensionResource(R.dimen.dp_1)
            )
            // The regex removes each tag between angle brackets (non-greedy, so one tag at a
            // time), every CR, LF or CRLF break, and &nbsp;, all replaced with nothing. For
            // example, "<p>Take daily</p>\n" becomes "Take daily". Any spacing has to come from
            // the text itself.
            Text(
                text = Regex("\\<.*?\\>|(\r\n|\r|\n)|(&nbsp;|<br>|<br \\/>)")
                    .replace(state.value.description.html, ""),
                modifier = Modifier
                    .padding(
                        dimensionResource(R.dimen.dp_16),
                        dimensionResource(R.dimen.dp_16),
                        dimensionResource(R.dimen.dp_16),
                        dimensionResource(R.dimen.dp_14)
                    )
                    .wrapContentHeight(),
                style = appTextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = fontSizeResource(R.dimen.dp_16)
                )
            )
            Row(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Unchecking only flips the local flag. Nothing goes to the view model, so the
                // choice stays inside this composable.
                Checkbox(
                    checked = learnMoreLoader.value,
                    onCheckedChange = { checked ->
                        learnMoreLoader.value = checked
                    },
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_34))
                        .height(dimensionResource(R.dimen.dp_20)),
                    enabled = true,
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppTheme.colors.primary
                    )
                )
                Column(Modifier.padding(start = dimensionResource(R.dimen.dp_10))) {
                    // Uses the same stripping as the description, applied here to the text beside
                    // the checkbox.
                    Text(
                        text = Regex("\\<.*?\\>|(\r\n|\r|\n)|(&nbsp;|<br>|<br \\/>)")
                            .replace(state.value.htmlText.html, ""),
                        style = appTextStyle(
                            color = AppTheme.colors.textPrimary,
                            fontSize = fontSizeResource(R.dimen.dp_14)
                        )
                    )
                    // learnMoreLinkForApp holds the URI that is opened, while the visible text comes from
                    // learnMoreLinkTextForApp; when the URI is null the link is not drawn at all,
                    // even if the link text is present.
                    if (state.value.learnMoreLinkForApp != null) {
                        Text(
                            text = Regex("\\<.*?\\>|(\r\n|\r|\n)|(&nbsp;|<br>|<br \\/>)")
                                .replace(state.value.learnMoreLinkTextForApp.html, ""),
                            modifier = Modifier.clickable {
                                // The state is read again at click time rather than at
                                // composition, so the tap opens whatever URI it holds then; the
                                // null check covers a change between drawing and tapping.
                                state.value.learnMoreLinkForApp?.let {
                                    // A handler in the composition gets the raw string exactly as
                                    // the state holds it, with no stripping or checking here.
                                    learnMoreUri.openUri(it)
                                }
                            },
                            textDecoration = TextDecoration.Underline,
                            style = appTextStyle(
                                color = AppTheme.colors.link,
                                fontSize = fontSizeResource(R.dimen.dp_14)
                            )
                        )
                    }
                }
            }
            Divider(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.dp_21),
                    bottom = dimensionResource(R.dimen.dp_16)
                ),
                color = AppTheme.colors.divider,
                thickness = dimensionResource(R.dimen.dp_1)
            )
            // The 48 height with a 24 corner radius gives fully round ends. The clip comes after
            // the horizontal padding, so the rounded shape sits inside the 16 margins. The enabled
            // flag and the text colour both come from learnMoreLoader, so the look and the
            // behaviour change together.
            PrimaryButton(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.dp_48))
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16)
                    )
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24))),
                enabled = learnMoreLoader.value,
                resource = PrimaryButtonStr(state.value.ctaLabel),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppTheme.colors.buttonBackground,
                    disabledBackgroundColor = AppTheme.colors.divider
                ),
                textStyle = TextStyle(
                    color = if (learnMoreLoader.value) {
                        AppTheme.colors.buttonText
                    } else {
                        AppTheme.colors.buttonTextDisabled
                    },
                    fontSize = fontSizeResource(R.dimen.dp_17),
                    fontWeight = FontWeight.Bold
                ),
                onClick = { onPrimaryClick() }
            )
        }
        // Marks the reminder as viewed once the sheet is shown
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it runs once each time the sheet enters composition
            // and not on recomposition. If reminderIndex changes while the sheet is still shown,
            // the new index is not marked.
            model.setReminderSummaryToViewed(reminderIndex)
        }
    }
}
