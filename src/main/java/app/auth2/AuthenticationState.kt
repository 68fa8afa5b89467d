/*
 * Authentication states; AUTHENTICATED is the only value defined.
 */
package app.auth2

enum class AuthenticationState {
    AUTHENTICATED
}
