/*
 * Holds whether a new password is valid, alongside each criterion's status.
 */
package signin.state

data class CreatePasswordState(
    val isValidPassword: Boolean,
    val listPasswordCriteria: List<PasswordCriteriaItem>,
)
