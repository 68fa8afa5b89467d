package push

import ek.b_2

/**
 * Reuses the stitching status type for the unstitching result.
 */
class ProfileUnStitchingResponse {
    @b_2("profileUnStitchingResponse")
    var profileUnStitchingResponse: ProfileStitchingStatus? = null
}
