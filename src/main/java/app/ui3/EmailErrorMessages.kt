package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError

class EmailErrorMessages : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError?
    ): String {
        // Only format and required errors have text. Any other error, or null, yields an empty
        // string.
        return when (error) {
            ValidationError.INVALID_FORMAT -> {
                R.string.email_input_error_description.readTextAt()
            }
            ValidationError.REQUIRED -> {
                R.string.field_required.readTextAt()
            }
            else -> ""
        }
    }
}
