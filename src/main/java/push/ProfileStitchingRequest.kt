/*
 * Request body that nests a RegisterDeRegister payload under key registerDeRegister.
 */
package push

import com.google.gson.annotations.SerializedName

data class ProfileStitchingRequest(
    @SerializedName("registerDeRegister")
    var registerDeRegister: RegisterDeRegister? = null
)
