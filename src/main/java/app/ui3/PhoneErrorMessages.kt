/*
 * Maps phone validation errors to localized text; null or any unlisted error gives an empty
 * string.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError2

class PhoneErrorMessages : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?
    ): String {
        // Exceeding the maximum length shows the same minimum-length message as falling short of
        // it.
        return when (error) {
            ValidationError2.MAX_LENGTH_EXCEEDED,
            ValidationError2.MIN_LENGTH_REQUIRED -> R.string.phone_minimum_length.readTextAt()
            ValidationError2.INVALID_FORMAT -> R.string.phone_input_error_description.readTextAt()
            ValidationError2.REQUIRED -> R.string.field_required.readTextAt()
            else -> ""
        }
    }
}
