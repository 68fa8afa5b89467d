/*
 * Distinguishes signing in from creating an account, with exactly two values.
 */
package signin.state

enum class SignInMode {
    SIGN_IN,
    CREATE_ACCOUNT,
}
