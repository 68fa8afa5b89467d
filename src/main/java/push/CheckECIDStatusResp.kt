package push

import ek.b_2

/**
 * Both fields stay null when the server omits them.
 */
data class CheckECIDStatusResp(
    @b_2("ecidStatus")
    val ecidStatus: String? = null,
    @b_2("displayMessage")
    val displayMessage: String? = null
)
