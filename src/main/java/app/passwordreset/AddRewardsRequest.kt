package app.passwordreset

import ek.b_2

/**
 * Source defaults to "M"; optIndicator has no default and must be passed.
 */
data class AddRewardsRequest(
        @b_2("serviceToken") val serviceToken: String,
        @b_2("phoneNumber") val phoneNumber: String,
        @b_2("source") val source: String = "M",
        @b_2("optIndicator") val optIndicator: Boolean
)
