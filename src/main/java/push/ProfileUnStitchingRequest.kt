/*
 * Request body that nests the unstitching payload under key registerDeRegister.
 */
package push

import com.google.gson.annotations.SerializedName

data class ProfileUnStitchingRequest(
    @SerializedName("registerDeRegister")
    var registerDeRegister: RegisterDeRegisterForUnStitching? = null
)
