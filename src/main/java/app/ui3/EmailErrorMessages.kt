/*
 * Gives localized text for email validation errors: a format message, a required-field message,
 * and an empty string for null or any other error.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError2

class EmailErrorMessages : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?
    ): String {
        return when (error) {
            ValidationError2.INVALID_FORMAT -> {
                R.string.email_input_error_description.readTextAt()
            }
            ValidationError2.REQUIRED -> {
                R.string.field_required.readTextAt()
            }
            else -> ""
        }
    }
}
