package app.ui3

import androidx.compose.runtime.Composable
import com.eldenex.android.R
import resources.formatTextAt
import resources.readTextAt
import validation.ValidationError

class SecurityCodeErrorMessages(
    private val securityCodeLength: Int
) : ErrorMessageProvider {

    @Composable
    override fun errorMessage(
        error: ValidationError?
    ): String {
        return when (error) {
            // A missing code, a wrong length and a bad format all get one message. It is formatted
            // with the text read from securityCodeLength.
            ValidationError.REQUIRED,
            ValidationError.MAX_LENGTH_EXCEEDED,
            ValidationError.MIN_LENGTH_REQUIRED,
            ValidationError.INVALID_FORMAT -> {
                // securityCodeLength is a string resource id
                R.string.security_code_error.formatTextAt(
                    securityCodeLength.readTextAt()
                )
            }
            else -> ""
        }
    }
}
