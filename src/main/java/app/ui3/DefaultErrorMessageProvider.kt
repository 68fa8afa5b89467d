package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import validation.ValidationError2

/** Messages of a field without its own: an empty required field is named, any other failed rule gives no text. */
class DefaultErrorMessageProvider : ErrorMessageProvider {
    @Composable
    override fun errorMessage(error: ValidationError2?): String = when (error) {
        ValidationError2.REQUIRED -> stringResource(R.string.field_required)
        else -> ""
    }
}
