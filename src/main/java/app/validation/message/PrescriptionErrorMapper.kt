/*
 * Turns a prescription ValidationError2 into a localized message during composition: too long and
 * too short get distinct strings, required gets the shared field-required text, and anything else
 * or null gives an empty string.
 */
package app.validation.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ErrorMessageProvider
import com.eldenex.android.R
import validation.ValidationError2

class PrescriptionErrorMapper : ErrorMessageProvider {
    @Composable
    override fun errorMessage(error: ValidationError2?): String {
        return when (error) {
            ValidationError2.MAX_LENGTH_EXCEEDED -> stringResource(R.string.generic_max_text_input_error)
            ValidationError2.MIN_LENGTH_REQUIRED -> stringResource(R.string.rx_prescription_invalid_error)
            ValidationError2.REQUIRED -> stringResource(R.string.field_required)
            else -> ""
        }
    }
}
