package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError

class PhoneErrorMessages : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError?
    ): String {
        return when (error) {
            // Too long and too short both show the minimum-length message, so users get the same
            // text either way.
            ValidationError.MAX_LENGTH_EXCEEDED,
            ValidationError.MIN_LENGTH_REQUIRED -> R.string.phone_minimum_length.readTextAt()
            ValidationError.INVALID_FORMAT -> R.string.phone_input_error_description.readTextAt()
            ValidationError.REQUIRED -> R.string.field_required.readTextAt()
            else -> ""
        }
    }
}
