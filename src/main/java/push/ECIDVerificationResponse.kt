package push

import ek.b_2

/**
 * Non-null field, so a missing status object may fail parsing or yield null.
 */
data class ECIDVerificationResponse(
    @b_2("checkECIDStatusResp")
    var checkECIDStatusResp: CheckECIDStatusResp
)
