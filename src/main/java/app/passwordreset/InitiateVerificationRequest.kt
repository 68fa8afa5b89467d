package app.passwordreset

import ek.b_2

/**
 * code is the only nullable field; the other four strings must be given.
 */
data class InitiateVerificationRequest(
        @b_2("guid") val guid : String,
        @b_2("contact") val contact : String,
        @b_2("verificationFlow") val verificationFlow : String,
        @b_2("verificationType") val verificationType : String,
        @b_2("code") val code : String?
)
