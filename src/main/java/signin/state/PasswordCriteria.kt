/*
 * The three password rules that a PasswordCriteriaItem can refer to.
 */
package signin.state

enum class PasswordCriteria {
    ONE_NUMBER,
    UPPER_LOWER_LETTERS,
    CHARACTERS_LENGTH,
}
