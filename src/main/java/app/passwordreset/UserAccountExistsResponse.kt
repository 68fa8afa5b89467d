package app.passwordreset

import ek.b_2

/**
 * Wire key is given by the b_2 annotation, not by the property name.
 */
data class UserAccountExistsResponse(
    @b_2("accountExists") val accountExists: Boolean
)
