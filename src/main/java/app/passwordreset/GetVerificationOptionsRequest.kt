package app.passwordreset

import ek.b_2

/**
 * All five fields are required strings; none has a default, so callers must supply each.
 */
data class GetVerificationOptionsRequest(
        @b_2("serviceToken") val serviceToken: String,
        @b_2("firstName") val firstName: String,
        @b_2("lastName") val lastName: String,
        @b_2("phoneNumber") val phoneNumber: String,
        @b_2("dateOfBirth") val dateOfBirth: String
)
