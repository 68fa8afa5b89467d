/*
 * Names the four signup flow actions: sign in, sign up, pharmacy, rewards.
 */
package app.signup

enum class SignupAction {
    SIGN_IN,
    SIGN_UP,
    CONNECT_PHARMACY,
    ADD_REWARDS
}
