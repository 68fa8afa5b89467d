/*
 * Gives one security-code message for required, length and format errors, filled with text read
 * through the id supplied at construction. Other errors and null give an empty string.
 */
package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.formatTextAt
import resources.readTextAt
import validation.ValidationError2

/**
 * The constructor argument is read through readTextAt again on every errorMessage call rather than
 * cached.
 */
class SecurityCodeErrorMessages(
    private val securityCodeLength: Int
) : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError2?
    ): String {
        return when (error) {
            ValidationError2.REQUIRED,
            ValidationError2.MAX_LENGTH_EXCEEDED,
            ValidationError2.MIN_LENGTH_REQUIRED,
            ValidationError2.INVALID_FORMAT -> {
                // securityCodeLength is a string resource id
                R.string.security_code_error.formatTextAt(
                    securityCodeLength.readTextAt()
                )
            }
            else -> ""
        }
    }
}
