/*
 * Pairs one PasswordCriteria rule with its current CriteriaStatus value.
 */
package signin.state

data class PasswordCriteriaItem(
    val criteria: PasswordCriteria,
    val status: CriteriaStatus,
)
