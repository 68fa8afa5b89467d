/*
 * Renders the auto refill row of a prescription details sheet: a label, a learn more link and,
 * when eligible, a switch. The request source, the enrollmentFlag string and the refill status are
 * matched in order to set the switch position, the eligibility flag and the dialog content.
 * Because these are reassigned on every composition, the switch follows the inputs and not the
 * last tap. A tap on the switch logs an analytics event through viewModel.repository and passes
 * the chosen content to onResult, leaving the caller to act on it and change the inputs.
 */
package app.pharmacy.carebottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.helpers.CollectionsUtil
import app.helpers.dimensionResourceSp
import app.medication.EnrollmentStatus
import app.ui.theme.appColors
import app.ui.theme.appTextStyle
import analytics2.AnalyticsEvent
import com.eldenex.android.R
import com.eldenex.feature.pharmacy.viewmodel.ACRViewModel
import enrollment.AcrEnrollmentContent
import enrollment.AcrEnrollmentContents

@Composable
fun AutoRefillSection(
    acrRefillStatus: EnrollmentStatus,
    enrollmentFlag: String = "",
    viewModel: ACRViewModel = hiltViewModel(),
    source: String = "",
    excludedFlag: String = "",
    onResult: (AcrEnrollmentContent) -> Unit = { _ -> },
    onClick: () -> Unit = {},
) {

    var enrollmentState = remember { mutableStateOf(false) }
    var notEligible = remember { mutableStateOf(false) }
    // Stays emptyContent in every branch that does not set it, and each of those branches also
    // marks the row not eligible, so the switch is hidden and onResult never receives the empty
    // content.
    var autoRefillDialogData: AcrEnrollmentContent = AcrEnrollmentContents.emptyContent


    // Derive the toggle state, eligibility and the dialog content passed on toggle
    when {
        // An MSYNC source wins over every flag and status pairing, so that row is always shown as
        // not eligible.
        source == "MSYNC" -> {
            enrollmentState.value = false
            notEligible.value = true
        }


        // With excludedFlag "Y" the dialog offers to contact a pharmacist, while "N" or the
        // default "" gives the enroll content.
        enrollmentFlag == "false" && acrRefillStatus.status == EnrollmentStatus.ELIGIBLE.status -> {
            enrollmentState.value = false
            notEligible.value = false
            if (excludedFlag == "Y") {
                autoRefillDialogData = AcrEnrollmentContents.contactPharmacistContent
            } else {
                autoRefillDialogData = AcrEnrollmentContents.enrollContent

            }


        }
        // An enrolled status shows the switch on with the unenroll content whether the flag is
        // "true" or "false", as this branch and the next one match.
        enrollmentFlag == "true" && acrRefillStatus.status == EnrollmentStatus.ENROLLED.status -> {
            enrollmentState.value = true
            notEligible.value = false
            autoRefillDialogData = AcrEnrollmentContents.unenrollContent

        }

        enrollmentFlag == "false" && acrRefillStatus.status == EnrollmentStatus.ENROLLED.status -> {
            enrollmentState.value = true
            notEligible.value = false
            autoRefillDialogData = AcrEnrollmentContents.unenrollContent
        }

        // The switch is shown, in the off position, only when the status reports a digital
        // exclusion; otherwise the row reads as not eligible.
        enrollmentFlag == "true" && acrRefillStatus.status == EnrollmentStatus.ELIGIBLE.status -> {
            enrollmentState.value = false
            if (acrRefillStatus.isDigitallyExcluded()) {
                autoRefillDialogData = AcrEnrollmentContents.digitallyExcludedContent
                notEligible.value = false
            } else {
                notEligible.value = true
            }
        }
        enrollmentFlag == "true" && acrRefillStatus.status == EnrollmentStatus.NOT_ENROLLED.status -> {
            enrollmentState.value = false
            notEligible.value = true
        }

        enrollmentFlag == "false" && acrRefillStatus.status == EnrollmentStatus.NOT_ENROLLED.status -> {
            enrollmentState.value = false
            notEligible.value = true
        }

        else -> {
            // Reached by any flag other than "true" or "false", such as the default "", and by any
            // status not matched above.
            enrollmentState.value = false
            notEligible.value = true
        }
    }


    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dp_8))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // The plain "Auto Refill" title goes with the switch, while the italic not-eligible
            // text stands alone without one.
            if (notEligible.value == false) {
                Text(
                    "Auto Refill",
                    style = appTextStyle(
                        color = appColors().textColor,
                        fontSize = dimensionResourceSp(R.dimen.dp_16)
                    )
                )
            } else {
                Text(
                    stringResource(R.string.not_eligible_for_auto_refill),
                    color = appColors().textColor,
                    fontSize = dimensionResourceSp(R.dimen.dp_16),
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.dp_2)))
            Row(verticalAlignment = Alignment.CenterVertically) {


                // Only forwards the tap to onClick and does nothing else here.
                Text(text = stringResource(R.string.learn_more),
                    modifier = Modifier.clickable {
                        onClick.invoke()
                    },
                    textDecoration = TextDecoration.Underline,
                    style = appTextStyle(
                        color = colorResource(R.color.blue_color),
                        fontSize = dimensionResourceSp(R.dimen.dp_14)
                    ))
                Image(
                    painter = painterResource(R.drawable.ic_external_link),
                    contentDescription = "stringResource(id = R.string.more_list_icon_content_description)",
                    modifier = Modifier.padding(2.dp)
                )

            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))


        // Same eligibility test as the title, so the switch and the "Auto Refill" label always
        // appear together.
        if (notEligible.value == false) {
            // The new checked value passed in is ignored, and the label is built from the current
            // state inverted. For example, a state of false gives "toggle on|Auto
            // Refill|Prescription Details".
            Switch(checked = enrollmentState.value, onCheckedChange = {

                val message = when (!enrollmentState.value) {
                    true -> "toggle on"
                    else -> "toggle off"
                } + "|Auto Refill|Prescription Details"
                val data = hashMapOf(
                    "eVar7" to message
                )
                viewModel.repository.trackEvent(
                    AnalyticsEvent(
                        name = "linktracking",
                        data = data,
                        list = CollectionsUtil.eventMapOf("event64")
                    )
                )

                onResult.invoke(autoRefillDialogData)
            },
                colors = SwitchDefaults.colors(checkedThumbColor = appColors().accentColor)
            )
        }


    }
}
