/*
 * Gives localized text for zip-code validation errors: length and format problems share one
 * message, a missing value gets the required-field text, and null or other errors return an empty
 * string.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError2

class ZipCodeErrorMessages: ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?
    ): String {
        return when (error) {
            ValidationError2.MAX_LENGTH_EXCEEDED,
            ValidationError2.MIN_LENGTH_REQUIRED,
            ValidationError2.INVALID_FORMAT ->
                R.string.zipcode_input_error_description.readTextAt()
            ValidationError2.REQUIRED -> {
                R.string.field_required.readTextAt()
            }
            else -> ""
        }
    }
}
