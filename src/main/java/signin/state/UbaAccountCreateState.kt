/*
 * Same two fields as CreatePasswordState: password validity and per-criterion statuses.
 */
package signin.state

data class UbaAccountCreateState(
    val isValidPassword: Boolean,
    val listPasswordCriteria: List<PasswordCriteriaItem>,
)
