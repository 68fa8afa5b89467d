package push

import ek.b_2

/**
 * Mutable holder filled by the deserializer; the status stays null if absent.
 */
class ProfileStitchingResponse {
    @b_2("profileStitchingResponse")
    var profileStitchingResponse: ProfileStitchingStatus? = null
}
