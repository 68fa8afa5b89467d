/*
 * Turns a card-number validation error into localized text inside composition; format and entry
 * errors share the invalid-card message.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.readTextAt
import validation.ValidationError2

class CardNumberErrorMessages : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?
    ): String {
        // A null error, or any error not listed here, yields an empty string.
        return when (error) {
            ValidationError2.MAX_LENGTH_EXCEEDED -> R.string.generic_max_number_input_error.readTextAt()
            ValidationError2.MIN_LENGTH_REQUIRED -> R.string.generic_min_number_input_error.readTextAt()
            ValidationError2.REQUIRED -> R.string.field_required.readTextAt()
            ValidationError2.INVALID_FORMAT,
            ValidationError2.INVALID_ENTRY -> R.string.invalid_payment_card.readTextAt()
            else -> ""
        }
    }
}
