package app.validation.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ErrorMessageProvider
import com.eldenex.android.R
import validation.ValidationError

class PrescriptionErrorMapper : ErrorMessageProvider {
    @Composable
    override fun errorMessage(error: ValidationError?): String {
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
