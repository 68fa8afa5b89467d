package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError

class ZipCodeErrorMessages: ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError?
    ): String {
        return when (error) {
            // Length and format errors share one zip code message. Only missing input gets the
            // required-field text.
            ValidationError.MAX_LENGTH_EXCEEDED,
            ValidationError.MIN_LENGTH_REQUIRED,
            ValidationError.INVALID_FORMAT ->
                R.string.zipcode_input_error_description.readTextAt()
            ValidationError.REQUIRED -> {
                R.string.field_required.readTextAt()
            }
            else -> ""
        }
    }
}
