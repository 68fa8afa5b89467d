/*
 * Maps generic text-field validation errors to localized messages, one resource per handled error
 * kind; null and any other error give an empty string.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError2

class TextErrorMessages : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?
    ): String {
        // REQUIRED reuses the field_required string that most providers in this package also
        // return.
        return when (error) {
            ValidationError2.MAX_LENGTH_EXCEEDED -> R.string.generic_max_text_input_error.readTextAt()
            ValidationError2.MIN_LENGTH_REQUIRED -> R.string.generic_min_text_input_error.readTextAt()
            ValidationError2.INVALID_FORMAT -> R.string.generic_invalid_input_error.readTextAt()
            ValidationError2.REQUIRED -> R.string.field_required.readTextAt()
            else -> ""
        }
    }
}
