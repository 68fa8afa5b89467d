/*
 * Status values held by each PasswordCriteriaItem, one per password rule.
 */
package signin.state

enum class CriteriaStatus {
    ERROR,
    SUCCESS,
    INACTIVE,
}
