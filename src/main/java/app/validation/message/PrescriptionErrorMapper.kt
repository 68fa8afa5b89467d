package app.validation.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ValidationMessageProvider
import com.eldenex.android.R
import validation.ValidationError

class PrescriptionErrorMapper : ValidationMessageProvider {
    @Composable
    override fun validationMessage(error: ValidationError?): String {
        // Too long and too short have separate messages; a null or any other error yields an empty
        // string.
        return when (error) {
            ValidationError.MAX_LENGTH_EXCEEDED -> stringResource(R.string.generic_max_text_input_error)
            ValidationError.MIN_LENGTH_REQUIRED -> stringResource(R.string.rx_prescription_invalid_error)
            ValidationError.REQUIRED -> stringResource(R.string.field_required)
            else -> ""
        }
    }
}
