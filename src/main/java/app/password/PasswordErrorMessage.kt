package app.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ErrorMessageProvider
import com.eldenex.android.R
import validation.ValidationError2

/**
 * Provides the password-specific error messages to be displayed in the feature, based on the
 * returned [ValidationError2] from [PasswordInputValidator].
 */
class PasswordErrorMessage : ErrorMessageProvider {
    /**
     * Maps a validation error to display text; null or any unhandled error yields an empty string,
     * so no message is shown.
     */
    @Composable
    override fun errorMessage(error: ValidationError2?): String {
        return when (error) {
            ValidationError2.INVALID_FORMAT -> stringResource(id = R.string.create_password_input_error_description)
            ValidationError2.REQUIRED -> stringResource(id = R.string.field_required)
            else -> ""
        }
    }
}
