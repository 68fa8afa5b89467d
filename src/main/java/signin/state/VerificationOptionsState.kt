/*
 * Holds the verification options and a flow string, both empty by default.
 */
package signin.state

import com.eldenex.feature.authentication.model.VerificationOptionItem

data class VerificationOptionsState(
    val optionsList: List<VerificationOptionItem> = emptyList(),
    val verificationFlow: String = ""
)
