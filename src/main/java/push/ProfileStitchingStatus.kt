package push

import ek.b_2

/**
 * Raw status text; no values are enforced here.
 */
class ProfileStitchingStatus {
    @b_2("profileStitchingStatus")
    var profileStitchingStatus: String? = null
}
