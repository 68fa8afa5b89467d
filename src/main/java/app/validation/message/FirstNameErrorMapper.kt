/*
 * Turns a first-name ValidationError2 into a localized message during composition: invalid format
 * and required each map to a string resource, and any other error or null yields an empty string.
 */
package app.validation.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ErrorMessageProvider
import com.eldenex.android.R
import validation.ValidationError2

class FirstNameErrorMapper : ErrorMessageProvider {
    @Composable
    override fun errorMessage(error: ValidationError2?): String {
        return when (error) {
            ValidationError2.INVALID_FORMAT -> stringResource(R.string.rx_first_name_invalid_error)
            ValidationError2.REQUIRED -> stringResource(R.string.field_required)
            else -> ""
        }
    }
}
