/*
 * Maps a phone field's validation error to its localized message during composition. A null error,
 * or any error not listed, gives an empty string, which callers can treat as no message.
 */
package feature.inputerror

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.ErrorMessageProvider
import com.eldenex.android.R
import validation.ValidationError2

class PhoneErrorMessageResolver : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?,
    ) = when (error) {
        // Both length errors share one message.
        ValidationError2.MAX_LENGTH_EXCEEDED,
        ValidationError2.MIN_LENGTH_REQUIRED -> {
            stringResource(R.string.phone_number_input_error_description)
        }

        ValidationError2.INVALID_FORMAT -> {
            stringResource(R.string.phone_input_error_description)
        }

        ValidationError2.REQUIRED -> {
            stringResource(R.string.field_required)
        }

        else -> ""
    }
}
