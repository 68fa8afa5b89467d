package app.pharmacy.signup

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.PharmacySignupViewModel

/**
 * The connect-pharmacy sheet's form. The phone number that opened the sheet ("sign_user_phone_number" in
 * [savedInstanceState]) becomes the view model's pharmacySelection, which the patient-information form starts its
 * phone field with. [onSecondaryDismiss] (the barcode scan) and [scannedPrescriptionNumber] belong to the
 * prescription-label form (PrescriptionForm), which is not in this build yet.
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
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.dp_24)),
    ) {
        PharmacySignupForm(showError, errorMessage, errorMessageList, model)
    }
}
