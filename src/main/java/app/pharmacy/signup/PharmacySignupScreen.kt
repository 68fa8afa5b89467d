package app.pharmacy.signup

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.creation.CreationMethodSelector
import com.eldenex.android.R
import signin.state.InfoSection
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel

/**
 * The connect-pharmacy sheet's form. The member picks how to connect: by patient information or by a prescription
 * label (a scanned number opens the sheet on the label form). The phone number that opened the sheet
 * ("sign_user_phone_number" in [savedInstanceState]) becomes the view model's pharmacySelection, which the
 * patient-information form starts its phone field with. The label form starts its prescription number with
 * [scannedPrescriptionNumber] and runs [onSecondaryDismiss] (the barcode scan) when that field gets focus.
 */
@Composable
fun PharmacySignupScreen(
    savedInstanceState: Bundle?,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorMessageList: MutableState<List<String>>,
    model: PharmacySignupViewModel,
    onSecondaryDismiss: () -> Unit,
    scannedPrescriptionNumber: String,
) {
    remember(savedInstanceState) {
        savedInstanceState?.getString("sign_user_phone_number")?.let { model.pharmacySelection = it }
    }
    val methods = remember { listOf(InfoSection.PATIENT_INFO, InfoSection.RX_LABEL) }
    val method = rememberSaveable {
        mutableStateOf(if (scannedPrescriptionNumber.isEmpty()) InfoSection.PATIENT_INFO else InfoSection.RX_LABEL)
    }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        CreationMethodSelector(methods, method) { showError.value = false }
        Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_24))) {
            if (method.value === InfoSection.RX_LABEL) {
                PrescriptionForm(showError, errorMessage, errorMessageList, model, onSecondaryDismiss, scannedPrescriptionNumber)
            } else {
                PharmacySignupForm(showError, errorMessage, errorMessageList, model)
            }
        }
    }
}
