package app.passwordreset

import ek.b_2

/**
 * successFlag is a String, not a Boolean, so callers compare its text.
 */
data class InitiateVerificationResponse(
    @b_2("guid")
    val guid: String,

    @b_2("successFlag")
    val successFlag: String
)
