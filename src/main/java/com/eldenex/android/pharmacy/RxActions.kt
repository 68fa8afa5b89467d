package com.eldenex.android.pharmacy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.medication.EnrollmentAction
import app.medication.EnrollmentStatus
import app.typography.appTextStyle
import app.ui.sheet.AcrEnrollmentSheet
import app.util.showSheet
import com.eldenex.android.R
import enrollment.AcrEnrollmentContents

/**
 * The courtesy (automatic) refill actions of the prescription on the details screen, by its script
 * status: an eligible one can be enrolled, an enrolled one taken out, each after the confirmation
 * sheet; a digitally excluded or not eligible one only says so.
 */
@Composable
fun RxActions(fragment: RxDetailsFragment, status: EnrollmentStatus) {
    val (content, action) = when {
        status == EnrollmentStatus.ENROLLED -> AcrEnrollmentContents.unenrollContent to EnrollmentAction.UNENROLL_MEDICATION
        status == EnrollmentStatus.DEFAULT_USER || status.isDigitallyExcluded -> null to null
        else -> AcrEnrollmentContents.enrollContent to EnrollmentAction.ENROLL_MEDICATION
    }
    Column(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.dp_16))) {
        if (content == null || action == null) {
            Text(stringResource(R.string.not_eligible_for_auto_refill), style = appTextStyle())
            return@Column
        }
        Button(
            onClick = {
                fragment.showSheet(AcrEnrollmentSheet(content), { fragment.viewModel.updateCourtesyRefill(action) })
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(if (action == EnrollmentAction.ENROLL_MEDICATION) R.string.enroll_rx_in_auto_refill else R.string.unenroll_my_rx))
        }
    }
}
