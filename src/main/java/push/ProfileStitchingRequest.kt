package push

import ek.b_2

/**
 * Wraps the register payload under the registerDeRegister key.
 */
data class ProfileStitchingRequest(
    @b_2("registerDeRegister")
    var registerDeRegister: RegisterDeRegister? = null
)
