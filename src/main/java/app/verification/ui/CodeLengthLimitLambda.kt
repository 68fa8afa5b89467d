/*
 * Accepts a new code into codeState only if its length fits the limit for the selected option
 * type: six for EMAIL or TEXT_MESSAGE, four for VOICE_CALL. Longer input is dropped and the
 * previous value stays.
 */
package app.verification.ui

import com.eldenex.feature.authentication.model.VerificationOptionItem.Type.EMAIL
import com.eldenex.feature.authentication.model.VerificationOptionItem.Type.TEXT_MESSAGE
import com.eldenex.feature.authentication.model.VerificationOptionItem.Type.VOICE_CALL
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel
import androidx.compose.runtime.MutableState

class CodeLengthLimitLambda(
    private val viewModel: AccountVerificationCodeViewModel,
    private val codeState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        val inputLength = input.length
        val limit = when (viewModel.selectedOption.type) {
            EMAIL, TEXT_MESSAGE -> 6
            VOICE_CALL -> 4
        }

        // For example, a five-character input is kept for TEXT_MESSAGE but ignored for VOICE_CALL.
        if (inputLength <= limit) {
            codeState.value = input
        }
    }
}
