/*
 * Gson wrapper that reads a CheckECIDStatusResp from key checkECIDStatusResp into a mutable field.
 */
package push

import com.google.gson.annotations.SerializedName

data class ECIDVerificationResponse(
    @SerializedName("checkECIDStatusResp")
    var checkECIDStatusResp: CheckECIDStatusResp
)
