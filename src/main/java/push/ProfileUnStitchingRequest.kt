package push

import ek.b_2

/**
 * Wraps the unstitching payload under the same registerDeRegister key.
 */
data class ProfileUnStitchingRequest(
    @b_2("registerDeRegister")
    var registerDeRegister: RegisterDeRegisterForUnStitching? = null
)
