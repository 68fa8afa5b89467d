package app.passwordreset

import ek.b_2

/**
 * Only source and optIndicator have defaults, "M" and false; every other field must be supplied.
 */
data class CreateAccountRequest(
        @b_2("firstName") val firstName: String,
        @b_2("lastName") val lastName: String,
        @b_2("emailAddress") val emailAddress: String,
        @b_2("password") val password: String,
        @b_2("source") val source: String = "M",
        @b_2("optIndicator") val optIndicator: Boolean = false
)
